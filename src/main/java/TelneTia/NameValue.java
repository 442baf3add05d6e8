/*
 * Holds a public name string paired with a raw byte-array value.
 */
package TelneTia;

public final class NameValue {
    public String Name;
    public byte[] Value;

    public NameValue(String _Name, byte[] _Value) {
        Name = _Name;
        Value = _Value;
    }
}

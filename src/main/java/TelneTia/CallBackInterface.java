/*
 * Callback pair for an HS2013 request: either an answer message, or an error text.
 */
package TelneTia;

public interface CallBackInterface {
    public void OnAns(Object pSender, HS2013 pRequest, HS2013 pAns);
    public void OnError(Object pSender, HS2013 pRequest, String strError);
}

/*
 * One outgoing request: at construction it takes a process-wide sequence number and its send time.
 * It later passes the answer or error to its callback together with its sender.
 */
package TelneTia;

/**
 * 一个请求：发送的数据项(HS2013)，请求号、功能号和发送时间；应答或错误通过 CallBackInterface 交回。
 */
public class Request extends HS2013 {
	private static int lastReqNo = 0;

	public int reqno;
	public int Action;
	public long nSendTime;
	public boolean IsRetry = false;

	private final Object pSender;
	private final CallBackInterface pCallBack;

	public Request(Object sender, int action, CallBackInterface callBack) {
		synchronized (Request.class) {
			// The class lock gives concurrent constructors distinct numbers, starting at 1; past
			// Integer.MAX_VALUE the counter wraps to negative.
			reqno = ++lastReqNo;
		}
		Action = action;
		pSender = sender;
		pCallBack = callBack;
		nSendTime = System.currentTimeMillis();
	}

	public void LinkOnAns(byte[] Data) {
		HS2013 pAns = new HS2013();
		// The raw reply bytes are wrapped in a fresh HS2013 before OnAns sees them.
		pAns.SetBuffer(Data);
		pCallBack.OnAns(pSender, this, pAns);
	}

	public void LinkOnError(String strError) {
		pCallBack.OnError(pSender, this, strError);
	}
}

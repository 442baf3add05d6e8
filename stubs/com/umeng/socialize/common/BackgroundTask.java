package com.umeng.socialize.common;

/** Stand-in for the umeng share SDK's background task under the names its handlers use (the SDK isn't in the tree). */
public abstract class BackgroundTask extends t {
	protected void onPreExecute() {
	}

	protected void onPostExecute(Object result) {
	}

	protected abstract Object doInBackground();

	public void execute() {
		c();
	}

	@Override
	protected final void a() {
		onPreExecute();
	}

	@Override
	protected final void a(Object result) {
		onPostExecute(result);
	}

	@Override
	protected final Object b() {
		return doInBackground();
	}
}

package com.lanvilio.chinapay.core;

/** Stand-in for the ChinaPay plug-in's background request: it does its work in perform(). */
public abstract class BaseTask {
	protected final TaskListener listener;
	protected boolean cancelable = true;

	protected BaseTask(TaskListener listener) {
		this.listener = listener;
	}

	public abstract Object perform();
}

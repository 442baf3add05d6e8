package com.umeng.socialize.view.abs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the umeng share SDK's base of its social bar views (the SDK isn't in the tree; its
 * listeners here take it): the bar's buttons, loading and content views, and the controller its
 * buttons call. Subclasses lay out the views and update them when a request completes.
 */
public abstract class EntityView extends LinearLayout {
	/** What the bar's buttons ask of the share service. */
	public interface Controller {
		void open(Context context, boolean comments);

		void reset(Context context, boolean keepCache);

		void request(Context context, com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener listener);

		void show(Context context, int[] platforms);
	}

	protected Controller controller;
	protected Context host;
	protected View requestButton;
	protected View loadingView;
	protected View contentView;
	protected View primaryButton;
	protected View secondaryButton;
	protected View tertiaryButton;
	protected View throttledButton;
	protected View resetButton;

	public EntityView(Context context) {
		super(context);
		host = context;
	}

	/** Shows what the last request answered. */
	protected abstract void updateViews();
}

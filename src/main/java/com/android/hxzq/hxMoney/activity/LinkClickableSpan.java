/*
 * Span for linked text in LoginActivity. It passes each click on to the wrapped OnClickListener
 * and draws the text in the paint's link colour.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkClickableSpan extends ClickableSpan
    implements android.view.View.OnClickListener
{
    final LoginActivity activity;
    private final android.view.View.OnClickListener clickListener;

    public LinkClickableSpan(LoginActivity loginactivity, android.view.View.OnClickListener onclicklistener)
    {
        activity = loginactivity;
        clickListener = onclicklistener;
    }

    public void onClick(View view)
    {
        clickListener.onClick(view);
    }

    public void updateDrawState(TextPaint textpaint)
    {
        // Keeps the link colour but drops the underline that ClickableSpan draws by default.
        textpaint.setColor(textpaint.linkColor);
        textpaint.setUnderlineText(false);
    }
}

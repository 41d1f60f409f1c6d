package app.pages;

import android.content.Context;
import android.widget.Button;

import app.actions.ClickAction;

/**
 * A button over the page whose click performs its action.
 */
public final class ActionButton extends Button {
    public final ClickAction action;

    public ActionButton(Context context, ClickAction action) {
        super(context);
        this.action = action;
        setOnClickListener(new ClickHandler(this, 1));
    }
}

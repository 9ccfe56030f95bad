/*
 * View click handler shared by two uses, chosen by kind, with value cast to match. Kind 0 closes
 * the result screen it was given. Any other kind switches a password field's text between masked
 * and plain.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.peldavan.rechargecard.scanner.ResultActivity;
import app.fields.PasswordFieldHolder;

public final class CloseOrPasswordToggleListener implements View.OnClickListener {
    public final int kind;
    public final Object value;

    public CloseOrPasswordToggleListener(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                ResultActivity resultActivity = (ResultActivity) obj;
                resultActivity.finish();
                return;
            default:
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) obj;
                if (passwordFieldHolder.textField != null) {
                    // The cursor position is read before the transformation changes and put back
                    // afterwards, so the cursor stays where it was. A negative value means there
                    // is no selection, and nothing is restored.
                    int selectionEnd = passwordFieldHolder.textField.getSelectionEnd();
                    boolean masked = false;
                    // The text counts as masked only when a PasswordTransformationMethod is
                    // applied. Any other method, or none at all, counts as plain and gets masked
                    // on this click.
                    if (passwordFieldHolder.textField != null && passwordFieldHolder.textField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        masked = true;
                    }
                    if (masked) {
                        passwordFieldHolder.textField.setTransformationMethod(null);
                    } else {
                        passwordFieldHolder.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.textField.setSelection(selectionEnd);
                    }
                    // refreshState runs only after an actual toggle. A holder with no text field
                    // returns without toggling or refreshing.
                    passwordFieldHolder.refreshState();
                    return;
                }
                return;
        }
    }
}

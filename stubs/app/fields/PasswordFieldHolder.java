// Stand-in for Material Components (TextInputLayout password-toggle end-icon delegate).
package app.fields;

import android.widget.EditText;

public class PasswordFieldHolder {
    public EditText textField;
    public void refreshState() { }
}

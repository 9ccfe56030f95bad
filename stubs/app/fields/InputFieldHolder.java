// Stand-in for Material Components (TextInputLayout clear-text end-icon delegate).
package app.fields;

import android.widget.EditText;

public class InputFieldHolder {
    public EditText editText;
    public void refreshState() { }
}

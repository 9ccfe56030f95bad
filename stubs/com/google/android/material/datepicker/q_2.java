// Stand-in for Material Components (MaterialDatePicker).
package com.google.android.material.datepicker;

import android.widget.Button;
import android.widget.CompoundButton;

public class q_2 {
    public Button f1;
    public CompoundButton d1;
    public int S0;
    public T_T T() { return null; }
    public void X() { }
    public static class T_T {
        public boolean J() { return false; }
    }
}

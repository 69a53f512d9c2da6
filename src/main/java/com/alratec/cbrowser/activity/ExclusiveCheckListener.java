/*
 * Checked-change listener that keeps at most one of two checkboxes checked, giving the first box
 * precedence.
 */
package com.alratec.cbrowser.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox firstBox;
    final CheckBox secondBox;

    ExclusiveCheckListener(SetrecActivity setrecActivity, CheckBox firstCheckBox,CheckBox secondCheckBox) {
        super();
        this.firstBox = firstCheckBox;
        this.secondBox = secondCheckBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The test uses both boxes' current state, not which box changed: if the first is checked,
        // the second is cleared. So checking the second while the first is on unchecks the second
        // again at once.
        if (this.firstBox.isChecked()) {
            this.secondBox.setChecked(false);
        } else if(this.secondBox.isChecked()) {
            this.firstBox.setChecked(false);
        }
    }
}

/*
 * Checked-change listener over two checkboxes that lets at most one of them stay checked, with the
 * first box winning.
 */
package com.alratec.cbrowser.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class ExclusiveCheckListenerCopy implements CompoundButton.OnCheckedChangeListener {
    final CheckBox firstBox;
    final CheckBox secondBox;

    ExclusiveCheckListenerCopy(SetrecActivity setrecActivity, CheckBox firstCheckBox,CheckBox secondCheckBox) {
        super();
        this.firstBox = firstCheckBox;
        this.secondBox = secondCheckBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // When both end up checked, the second is cleared because the first is tested first; when
        // only the second is checked, clearing the already unchecked first changes nothing.
        if (this.firstBox.isChecked()) {
            this.secondBox.setChecked(false);
        } else if(this.secondBox.isChecked()) {
            this.firstBox.setChecked(false);
        }
    }
}

package co.brivenia.richmanmarket.ui.custom.component.register

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter
import com.rey.material.widget.CheckBox

/**
 * Lets Saripaar's @Checked read a rey material CheckBox.
 */
class AdapterMaterialCheckBox : ViewDataAdapter<CheckBox, Boolean> {
    override fun getData(view: CheckBox): Boolean = view.isChecked
}

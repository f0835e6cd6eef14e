package co.brivenia.richmanmarket.ui.custom.component.register

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter
import com.rey.material.widget.Spinner

/**
 * Lets Saripaar's @Select read a rey material Spinner: the data is the selected index.
 */
class AdapterMaterialSpinner : ViewDataAdapter<Spinner, Int> {
    override fun getData(view: Spinner): Int = view.selectedItemPosition
}

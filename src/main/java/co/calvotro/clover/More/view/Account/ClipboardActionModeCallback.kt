/*
 * Turns off the text-selection action mode: onCreateActionMode returns false, so Android never
 * starts the mode and the copy, cut and paste bar never shows for a field that uses this callback.
 */
package co.calvotro.clover.More.view.Account

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ClipboardActionModeCallback : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) = Unit

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }
}

package com.syvoria.upcl.smartbilling.utility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syvoria.upcl.smartbilling.R

/**
 * Shows a screen in the shell's frag_container, on the back stack so Back returns to the screen
 * before it.
 */
class ReplaceFragment {
    companion object {
        fun replace(fragmentManager: FragmentManager, fragment: Fragment) {
            fragmentManager.beginTransaction()
                .replace(R.id.frag_container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }
}

package common

import androidx.fragment.app.Fragment

/**
 * A screen the shell's back handling treats like the other plain screens (back pops the stack).
 * Nothing else in the app refers to its members.
 */
class CommonFragment : Fragment()

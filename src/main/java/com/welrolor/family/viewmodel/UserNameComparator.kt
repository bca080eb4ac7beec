/*
 * Orders UsersResponse values by user name, ignoring letter case.
 */
package com.welrolor.family.viewmodel

import com.welrolor.family.model.UsersResponse
import java.util.Locale

class UserNameComparator : java.util.Comparator<UsersResponse> {
    /**
     * Null names sort first, since compareValues ranks null below any string; lowercasing uses the
     * default locale.
     */
    override fun compare(a: UsersResponse, b: UsersResponse): Int =
        compareValues(a.userName?.lowercase(Locale.getDefault()), b.userName?.lowercase(Locale.getDefault()))
}

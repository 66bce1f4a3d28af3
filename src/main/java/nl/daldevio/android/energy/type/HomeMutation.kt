package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class HomeMutation {

    @Suppress("ClassName", "EnumEntryName", "SpellCheckingInspection", "UnusedEnumEntry")
    companion object {
        /**
         * Descriptor is built with only a name, no interfaces or keys.
         */
        val type: ObjectType = ObjectType.Builder(name = "HomeMutation").build()
    }
}

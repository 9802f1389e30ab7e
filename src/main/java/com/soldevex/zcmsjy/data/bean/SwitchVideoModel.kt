package com.soldevex.zcmsjy.data.bean

/**
 * One lesson video of the player: the name shown and its URL.
 */
class SwitchVideoModel(var name: String, var url: String) {
    /**
     * Gives the name, so an ArrayAdapter or any printout shows the lesson name, not the object.
     */
    override fun toString(): String = name
}

/*
 * Callback reporting that a request finished, with its ticket and order type.
 */
package com.velratro.tmc.personalcenter.activity


interface OnFragmentInteractionListener {
    fun onRequestComplete(ticketType: Int, orderType: Int)
}

/*
 * Callbacks for the two buttons of the prompt shown by confirmAction.
 */
package com.ralnelio.hangtianeasygo.activity.base;

public interface ConfirmInterface {

	public void onOkButton();

	public void onCancelButton();

}

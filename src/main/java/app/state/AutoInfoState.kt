/*
 * Order state holding the ParamAutoInfo taken from frmSearchingForAutoChooseConfirm.
 */
package app.state

import lime.taxi.taxiclient.webAPIv2.ParamAutoInfo

class AutoInfoState(val autoInfo: ParamAutoInfo) : OrderStateBase()

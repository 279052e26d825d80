/*
 * Callbacks for the help center list and for a single help entry's details.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.HelpCenterDetailModel;
import com.bradelin.edu.ui.bean.HelpCenterModel;

public interface IHelpCenterView {
    void onGetHelpCenterListDataSuccess(HelpCenterModel entity);
    void onGetHelpCenterDetailDataSuccess(HelpCenterDetailModel entity);
}

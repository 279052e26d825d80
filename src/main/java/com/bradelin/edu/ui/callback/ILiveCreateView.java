/*
 * Callbacks that feed a live-session form: category tags, schools, existing live info for editing,
 * attributes, and the result of submitting the form.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.AnchorLiveInfoModel;
import com.bradelin.edu.ui.bean.LiveAttrModel;
import com.bradelin.edu.ui.bean.SchoolListModel;
import com.bradelin.edu.ui.bean.TabSortModel;

public interface ILiveCreateView {
    void onGetTabDataSuccess(TabSortModel entity);
    void onGetSchoolDataSuccess(SchoolListModel entity);
    void onGetLiveEditDataSuccess(AnchorLiveInfoModel entity);
    void onGetAttrDataSuccess(LiveAttrModel entity);
    void onSubmitLiveDataSuccess(Object o);
}

/*
 * Callbacks that deliver the sections of a teacher's page: the video, live and audio course lists
 * and the feedback evaluations, each as its own model. None of the four methods reports a failure.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.TeacherDetailAudioListModel;
import com.bradelin.edu.ui.bean.TeacherDetailEvaluateListModel;
import com.bradelin.edu.ui.bean.TeacherDetailLiveListModel;
import com.bradelin.edu.ui.bean.TeacherDetailVideoListModel;

public interface ITeacherCenterView {
    void onGetTeacherVideoCourseData(TeacherDetailVideoListModel entity);
    void onGetTeacherLiveCourseData(TeacherDetailLiveListModel entity);
    void onGetTeacherAudioCourseData(TeacherDetailAudioListModel entity);
    void onGetTeacherFeekbackData(TeacherDetailEvaluateListModel entity);
}

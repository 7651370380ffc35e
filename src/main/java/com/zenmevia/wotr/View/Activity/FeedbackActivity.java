/*
 * Runs a one-question-at-a-time survey screen whose answers are stored as rows in tbl_feedback,
 * grouped by one SurveyMainGUID per survey session. onCreate reads the survey settings from shared
 * preferences, resumes or creates that GUID, then loads the questions and builds the summary
 * strip. QuestionForward saves the shown answer through Save, which reads it back from the view
 * tree, before initViews2 draws the next question. initViews2 passes over hidden questions by
 * recursing in the direction stored in iFlagBackAndForward. After a move, changeProgressColor
 * recolours the summary and progress bar from the stored rows, and saving the last question opens
 * a dialog whose OK button starts an upload on a background thread.
 */
package com.zenmevia.wotr.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.APIInterface;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.FeedbackInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.StatusObject;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.Remote.APIClient;
import com.zenmevia.wotr.ViewModelFactory.FeedbackViewModelFactory;
import com.zenmevia.wotr.databinding.ActivityFeedbackBinding;
import com.zenmevia.wotr.utils.CustomiseView;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.SkipLogic;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.FeedbackViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity implements FeedbackInterface, UpdateTextInterface {
    TextView mTitle;
    Toolbar mToolbar;
    DBInterface dbInterface;
    ProgressDialog progressDialog;
    TextView tvQues, tvIsMandatory, tvQuestionTypeID, tvQuesID;
    ActivityFeedbackBinding activityFeedbackBinding;
    Validate validate;
    TextView text1;
    int iLanguageID = 0;
    int iSurveyID = 0;
    int iSeasonID = 0;
    int iCropID = 0;
    int iFeedbackType = 0;
    /**
     * Index in question of the question on screen; initViews2 takes a parameter of the same name
     * and only writes this field when a question is drawn or passed over.
     */
    int Pos = 0;
    /**
     * Number of loaded questions, set only when initViews2 runs with load 0; QuestionForward
     * compares Pos + 1 with it to tell the last question apart.
     */
    int size = 0;
    int QuestionID = 0;
    /**
     * Rows of mst_survey_question ordered by Sequence, each a column-name to string-value map.
     */
    ArrayList<HashMap<String, String>> question = null;
    /**
     * Set to 1 by initViews2 when the current question must be passed over rather than shown.
     */
    int IsVisible = 0;
    /**
     * Result flag of the last Save: 0 when the answer was stored, 1 when a mandatory answer was
     * empty; QuestionForward only advances on 0.
     */
    int valid = 0;
    /**
     * Direction of the last move, 1 forward and 2 back; initViews2 uses it to keep going the same
     * way past hidden questions.
     */
    int iFlagBackAndForward = 0;
    ArrayList<HashMap<String, String>> answerData = new ArrayList<>();
    ArrayList<HashMap<String, String>> progressData = new ArrayList<>();
    /**
     * Last answered percentage shown beside the progress bar.
     */
    int pervalue = 0;
    SkipLogic sSkipLogic;
    String sFarmerGUID = "";
    /**
     * Groups every answer row of one survey session; each saved row carries it, and the queries in
     * this class filter on it.
     */
    String sSurveyMainGUID = "";
    TextView tvName;
    String sUsername = "";
    /**
     * Value returned by UploadData; it is written by the background thread, so a caller reads it
     * before that thread ends.
     */
    int iUploadValue = 0;
    /**
     * 1 after a successful upload response, 0 after a failed one; UploadAllData returns it before
     * its own asynchronous call completes.
     */
    int iValue = 0;
    private ArrayList<StatusObject> status = new ArrayList<>();
    public ArrayList<HashMap<String, String>> tbl_feedback = new ArrayList<HashMap<String, String>>();
    /**
     * Table list handed both to ReturnJsonObject, as the JSON key for the rows, and to
     * UpdateIsEdited after a successful upload.
     */
    String[] sTableName = {"tbl_feedback"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityFeedbackBinding = DataBindingUtil.setContentView(FeedbackActivity.this, R.layout.activity_feedback);

        activityFeedbackBinding.setViewModel(ViewModelProviders.of(this, new FeedbackViewModelFactory(this, new ResourceProvider(FeedbackActivity.this))).get(FeedbackViewModel.class));
        dbInterface = new DataProvider(this);
        validate = new Validate(this);
        sSkipLogic = new SkipLogic(this);
        iLanguageID = Validate.RetriveSharepreferenceInt("LanguageID");
        iSurveyID = Validate.RetriveSharepreferenceInt("SurveyID");
        iSeasonID = Validate.RetriveSharepreferenceInt("SeasonID");
        iCropID = Validate.RetriveSharepreferenceInt("CropID");
        iFeedbackType = Validate.RetriveSharepreferenceInt("FeedbackType");
        // The farmer GUID is written into each saved row and sent with the upload request.
        sFarmerGUID=Validate.RetriveSharepreferenceString("FarmerGUID");
        //Get Max Value from Feedback Table
        String sSurveyGUIDMax = "Select Count(*) from tbl_feedback " +
                "where SurveyID=" + iSurveyID +
                " and CropID=" + iCropID;
        // If rows already exist for this survey and crop, their SurveyMainGUID is reused so that
        // reopening the screen resumes the earlier answers; otherwise a new random one starts a
        // fresh session.
        int iSurveyGUID = dbInterface.getMaxRecord(sSurveyGUIDMax);
        if (iSurveyGUID > 0) {
            String sSurveyGUID = "Select SurveyMainGUID from tbl_feedback " +
                    "where SurveyID=" + iSurveyID +
                    " and CropID=" + iCropID;
            sSurveyMainGUID = dbInterface.getRecord(sSurveyGUID);
        } else {
            sSurveyMainGUID = Validate.random();
        }

        mToolbar = findViewById(R.id.toolbar);
        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        mTitle.setText(getString(R.string.MyFeedback));

        // Shows the username read from mst_users, through a single-value query, in the header.
        sUsername = dbInterface.getRecord("Select Username from mst_users");
        tvName = (TextView) activityFeedbackBinding.getRoot().findViewById(R.id.tvName);
        tvName.setText(sUsername);

        SetHeader();

        // size is still 0 on first creation, so initViews2(0, 0) loads the question list and shows
        // the first question before fillprogressCount builds the summary it colours.
        if (size == 0) {
            initViews2(0, 0);
            fillprogressCount();
        }
    }

    /**
     * Puts the survey name for the current language and survey into the header text view.
     */
    public void SetHeader() {
        String sHeader = "Select SurveyName from mst_survey " +
                "where LanguageID=" + iLanguageID
                + " and SurveyID=" + iSurveyID;
        String surveyName = dbInterface.getRecord(sHeader);
        activityFeedbackBinding.tvFeedbackName.setText(surveyName);
    }

    @Override
    public void CustomAlert(String message) {

    }

    /**
     * Closes this screen and opens MainActivity with a slide animation.
     */
    @Override
    public void OpenActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

    }

    /**
     * Going back does not save the shown answer; direction 2 makes initViews2 keep stepping
     * backward past hidden questions.
     */
    @Override
    public void QuestionBack() {
        if (Pos > 0) {
            iFlagBackAndForward = 2;
            initViews2(Pos - 1, 1);
            changeProgressColor();
        }
    }

    /**
     * Before the last question, the answer is saved and the screen moves on only when Save cleared
     * valid; for example, with size 5 and Pos 3 it saves and shows index 4.
     */
    @Override
    public void QuestionForward() {
        if (Pos + 1 < size) {
            Save();
            if (valid == 0) {
                iFlagBackAndForward = 1;
                initViews2(Pos + 1, 1);
                activityFeedbackBinding.btnPrev.setVisibility(View.VISIBLE);
                changeProgressColor();
            }

        } else {
            // On the last question, a result of 999 means a mandatory answer was empty and the
            // alert has already been shown, so the success dialog, and with it the upload, is not
            // offered.
            long result = Save();


            if (result != 999) {
                changeProgressColor();
                CustomAlertSave(getResources().getString(R.string.SaveSuccessfully));

            }
        }
    }

    @Override
    public void DatePicker() {
        // Opens the shared date picker bound to the date field used by type 3 questions.
        Validate.CustomDatePicker(this, activityFeedbackBinding.tvDate);
    }

    public void updateText() {

    }

    @Override
    public void SaveSurvey() {

    }

    /**
     * Returns to MainActivity instead of a previous screen in the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        finish();
        startActivity(intent);

    }



    /**
     * Draws the question at index Pos; load 0 reloads the question list from the database, and
     * load 1 reuses the list already held.
     */
    public void initViews2(int Pos, int load) {
        IsVisible = 0;

        // The answer container is emptied and refilled on every call, reusing the same bound
        // views, so none keep a parent from the previous question.
        activityFeedbackBinding.LinearANS.removeAllViews();


        if (load == 0) {
            String sSurveyQuery = "Select * from mst_survey_question where SurveyID=" + iSurveyID + " and LanguageID=" + iLanguageID + " order by Sequence";
            question = dbInterface.getDynamicVal(sSurveyQuery);
            size = question.size();
        }
        if (question != null && question.size() > 0) {
            if (Pos < question.size()) {
                // A question is hidden when its LinkQuestion is set and skipQuestion returns 1 for
                // this session, or when IsOther is non-zero and checkforifOther returns 0.
                if (question.get(Pos).get("LinkQuestion").length() > 0
                        && sSkipLogic.skipQuestion(question.get(Pos).get("LinkQuestion"), question.get(Pos).get("LinkQuestionOption"), sSurveyMainGUID) == 1) {
                    IsVisible = 1;

                } else if (question.get(Pos).get("IsOther").length() > 0) {
                    if (Validate.returnIntegerValue(question.get(Pos).get("IsOther")) != 0) {
                        int checkifOther = Validate.checkforifOther(question.get(Pos).get("IsOther"), dbInterface);
                        if (checkifOther == 0) {
                            IsVisible = 1;
                        }
                    }
                }

                if (IsVisible == 1) {
                    // A hidden question's stored answer is deleted, so an answer given before the
                    // skip condition applied is not kept or counted in progress.
                    String sDeleteQuery = "Delete from tbl_feedback where QuestionID=" + question.get(Pos).get("QuestionID") + " and SurveyMainGUID='" + sSurveyMainGUID + "'";

                    dbInterface.executeSql(sDeleteQuery);

                    // When the hidden question is the last one, the previous question is shown and
                    // the success dialog opens; for example, with 10 questions and index 9 hidden,
                    // index 8 is drawn.
                    if (Pos == question.size() - 1) {
                        iFlagBackAndForward = 2;
                        initViews2(Pos - 1, 1);
                        CustomAlertSave(getResources().getString(R.string.SaveSuccessfully));
                    }
                    else {
                        // Otherwise the method recurses one step further in the last direction, so
                        // several hidden questions in a row are passed over.
                        if (iFlagBackAndForward == 1) {
                            this.Pos = Pos + 1;
                            initViews2(Pos + 1, 1);
                        } else if (iFlagBackAndForward == 2) {
                            this.Pos = Pos - 1;
                            initViews2(Pos - 1, 1);
                        }
                    }
                }

                else {
                    activityFeedbackBinding.tvQno.setText(question.get(Pos).get("Sequence"));
                    activityFeedbackBinding.tvQuestion.setText(question.get(Pos).get("Question"));

                    // Hidden text views come first in the container (mandatory flag, question
                    // type, then question text) because Save reads them back as children 0, 1 and
                    // 2.
                    activityFeedbackBinding.LinearANS.addView(activityFeedbackBinding.tvIsMandatory);
                    activityFeedbackBinding.LinearANS.addView(activityFeedbackBinding.tvQuestionTypeID);

                    activityFeedbackBinding.LinearANS.addView(activityFeedbackBinding.tvQues);
                    activityFeedbackBinding.tvQues.setText(question.get(Pos).get("Question"));
                    activityFeedbackBinding.tvIsMandatory.setText(question.get(Pos).get("IsMendatory"));
                    activityFeedbackBinding.tvQuestionTypeID.setText(question.get(Pos).get("QuestionType"));

                    QuestionID = Validate.returnIntegerValue(question.get(Pos).get("QuestionID"));
                    LinearLayout linearLayout = activityFeedbackBinding.LinearANS;
                    // The container's view id carries the QuestionID; Save reads it back with
                    // getId as the question being answered.
                    linearLayout.setId(Validate.returnIntegerValue(question.get(Pos).get("QuestionID")));

                    // Any earlier answer for this question in the session is read so the input can
                    // be prefilled.
                    String sAnswer = "select QuestionValue from tbl_feedback " +
                            "where SurveyID=" + iSurveyID +
                            " and QuestionID=" + QuestionID +
                            " and SurveyMainGUID='" + sSurveyMainGUID + "'";

                    String answer = dbInterface.getRecord(sAnswer);

                    // The Previous button is hidden on the first question; QuestionForward makes
                    // it visible again.
                    if (Pos == 0) {
                        activityFeedbackBinding.btnPrev.setVisibility(View.INVISIBLE);
                    }


                    // QuestionType 1 is free text and 2 is numeric; both add their edit field as
                    // child 3, where Save reads it.
                    if (Validate.returnIntegerValue(question.get(Pos).get("QuestionType")) == 1) {
                        activityFeedbackBinding.LinearANS.addView(activityFeedbackBinding.etEditTypeText);
                        activityFeedbackBinding.etEditTypeText.setText(answer);
                    } else if (Validate.returnIntegerValue(question.get(Pos).get("QuestionType")) == 3) {
                        // Type 3 answers are stored as an integer; convertDate and ReturnDateMonth
                        // turn that into display text for the current language.
                        activityFeedbackBinding.LinearANS.addView(activityFeedbackBinding.tvDate);
                        EditText randomTextView = (EditText) activityFeedbackBinding.tvDate;
                        randomTextView.setText(Validate.ReturnDateMonth(Validate.convertDate(Validate.returnIntegerValue(answer)),iLanguageID));
                    } else if (Validate.returnIntegerValue(question.get(Pos).get("QuestionType")) == 4) {

                        // Type 4 builds its option buttons through CustomiseView, then restores
                        // the saved option by its integer id.
                        int surveyId = Validate.returnIntegerValue(question.get(Pos).get("SurveyID"));
                        CustomiseView.AnswerTypeRadioButton(this
                                , surveyId
                                , Validate.returnIntegerValue(question.get(Pos).get("QuestionID"))
                                , iLanguageID
                                , dbInterface
                                , activityFeedbackBinding.LinearANS
                                , activityFeedbackBinding.tvIsMandatory
                                , activityFeedbackBinding.tvQuestionTypeID
                                , activityFeedbackBinding.tvQues);

                        LinearLayout rediobutton = activityFeedbackBinding.LinearANS;
                        CustomiseView.SetAnswerTypeRadioButton(rediobutton, Validate.returnIntegerValue(answer));
                    } else if (Validate.returnIntegerValue(question.get(Pos).get("QuestionType")) == 5) {
                        // Type 5 builds check boxes through CustomiseView and restores them from
                        // the stored answer string.
                        int surveyId = Validate.returnIntegerValue(question.get(Pos).get("SurveyID"));
                        CustomiseView.AnswerTypeMulticheck(this
                                , surveyId
                                , Validate.returnIntegerValue(question.get(Pos).get("QuestionID"))
                                , iLanguageID
                                , dbInterface
                                , activityFeedbackBinding.LinearANS
                                , activityFeedbackBinding.tvIsMandatory
                                , activityFeedbackBinding.tvQuestionTypeID
                                , activityFeedbackBinding.tvQues);

                        LinearLayout checkbox = activityFeedbackBinding.LinearANS;
                        CustomiseView.SetAnswerTypeCheckBoxButton(checkbox, answer);
                    } else if (Validate.returnIntegerValue(question.get(Pos).get("QuestionType")) == 2) {
                        activityFeedbackBinding.LinearANS.addView(activityFeedbackBinding.etEditTypeNumeric);
                        activityFeedbackBinding.etEditTypeNumeric.setText(answer);
                    }
                    // The field is updated only once the question is actually drawn, so
                    // QuestionBack and QuestionForward step from it.
                    this.Pos = Pos;
                }
            }
        }
    }


    /**
     * Stores the shown answer by reading the container's views rather than the question list, and
     * returns 999 when a mandatory answer is empty; otherwise it returns dbInterface.Save's
     * result.
     */
    public long Save() {
        ContentValues cv = new ContentValues();
        String answer = "";
        long Result = 0;
        // This local count shadows the field size and is not read afterwards.
        int size = activityFeedbackBinding.LinearANS.getChildCount();

        // Only the currently shown question is saved
        for (int i = 0; i < 1; i++) {
            int iQuestionID = 0;

            int iMandatory = 0;
            answer = "";
            // The question id comes from the container's view id set in initViews2.
            iQuestionID = activityFeedbackBinding.LinearANS.getId();
            if (activityFeedbackBinding.LinearANS.getVisibility() == View.VISIBLE) {

                if (activityFeedbackBinding.LinearANS.getChildCount() > 0) {
                    // Children 0 to 2 are read in the order initViews2 added them, giving the
                    // mandatory flag, the question type and the question text.
                    tvIsMandatory = (TextView) activityFeedbackBinding.LinearANS.getChildAt(0);
                    iMandatory = Validate.returnIntegerValue(tvIsMandatory.getText().toString());


                    tvQuestionTypeID = (TextView) activityFeedbackBinding.LinearANS.getChildAt(1);
                    int iQuestionType = Validate.returnIntegerValue(tvQuestionTypeID.getText().toString());


                    tvQues = (TextView) activityFeedbackBinding.LinearANS.getChildAt(2);
                    String sQuestion = Validate.returnStringValue(tvQues.getText().toString());

                    if (iQuestionType == 1) {
                        EditText randomTextView = (EditText) activityFeedbackBinding.LinearANS.getChildAt(3);
                        answer = randomTextView.getText().toString();

                    } else if (iQuestionType == 3) {
                        // A non-empty date is parsed in the current language's format and turned
                        // into a day number by Daybetween, the reverse of the display conversion
                        // in initViews2.
                        EditText randomTextView = (EditText) activityFeedbackBinding.LinearANS.getChildAt(3);
                        answer = randomTextView.getText().toString();
                        if (answer.length() > 0) {
                            answer =""+String.valueOf(Validate.Daybetween(Validate.ReturnDateDDMMYY(answer,iLanguageID)));
                        }

                    } else if (iQuestionType == 4) {
                        // Single-choice answers are stored as the selected option id, and stay
                        // empty when none is selected (the helper gives 0).
                        // Multiple-choice answers are stored in the string form returned by the
                        // checkbox helper.
                        int iOptionID = CustomiseView.GetAnswerTypeRadioButtonID(activityFeedbackBinding.LinearANS);
                        answer = iOptionID > 0 ? String.valueOf(iOptionID) : "";
                    } else if (iQuestionType == 5) {
                        answer = CustomiseView.GetAnswerTypeCheckBoxButtonID(activityFeedbackBinding.LinearANS);
                    } else if (iQuestionType == 2) {

                        EditText randomTextView = (EditText) activityFeedbackBinding.LinearANS.getChildAt(3);
                        answer = randomTextView.getText().toString();
                    }
                }
                // Created and updated stamps come from the same current-date conversion, so they
                // share one value.
                Long createdOn = Validate.Daybetween(Validate.getCurrentdate());
                Long updatedOn = Validate.Daybetween(Validate.getCurrentdate());

                // Because && binds tighter than ||, a row is written when the answer is non-empty
                // or the question is not mandatory; for example, IsMendatory 1 with an empty
                // answer shows the alert and returns 999.
                if (answer != null && answer.length() > 0 || iMandatory != 1) {
                    valid = 0;
                    cv.put("SurveyMainGUID", sSurveyMainGUID);
                    cv.put("SeasonID", iSeasonID);
                    cv.put("CropID", iCropID);
                    cv.put("Type", iFeedbackType);
                    cv.put("FarmerGUID", sFarmerGUID);
                    cv.put("SurveyID", iSurveyID);
                    cv.put("QuestionID", iQuestionID);


                    cv.put("QuestionValue", answer);

                    // IsEdited 1 marks the row for upload, since UploadAllData selects rows with
                    // IsEdited = 1.
                    cv.put("IsEdited", 1);
                    cv.put("IsUploaded", 0);
                    cv.put("IsDeleted", 0);

                    // The row for this question in this session is looked up by SurveyGUID; if
                    // found it is updated with UpdatedBy and UpdatedOn, otherwise a new SurveyGUID
                    // is created and a row is inserted with CreatedBy and CreatedOn.
                    String sSurveyGUIDQuery = "Select SurveyGUID from tbl_feedback " +
                            "where QuestionID=" + iQuestionID +
                            " and SurveyMainGUID='" + sSurveyMainGUID + "'";
                    String[] wherecolumn;
                    String[] wherevalues;
                    String sSurveyGUID = dbInterface.getRecord(sSurveyGUIDQuery);
                    if (sSurveyGUID != null && sSurveyGUID.length() > 0) {
                        cv.put("UpdatedBy", 1);
                        cv.put("UpdatedOn", updatedOn);
                        wherecolumn = new String[]{"SurveyGUID"};
                        wherevalues = new String[]{sSurveyGUID};
                        // The final argument is 1 on the update path and 0 on the insert path.
                        Result = dbInterface.Save(cv, "tbl_feedback", wherecolumn, wherevalues, 1);

                    } else {
                        String sSurveyGUIDValue = Validate.random();
                        cv.put("CreatedBy", 1);
                        cv.put("CreatedOn", createdOn);
                        cv.put("SurveyGUID", sSurveyGUIDValue);
                        wherecolumn = new String[]{"SurveyGUID"};
                        wherevalues = new String[]{sSurveyGUID};
                        Result = dbInterface.Save(cv, "tbl_feedback", wherecolumn, wherevalues, 0);

                    }
                } else {
                    Validate.CustomAlert(this, "Please enter answer");
                    valid = 1;
                    Result = 999;
                    // break leaves the single-pass loop, so nothing after the alert is written.
                    break;
                }
            }

        }
        return Result;
    }

    /**
     * Builds one summary row per survey question in llSummary through the CustomiseView overload,
     * then colours the rows to match stored answers.
     */
    private void fillprogressCount() {
        CustomiseView.AnswerTypeRadioButton(this, iSurveyID, iLanguageID, dbInterface, activityFeedbackBinding.llSummary, 2,validate);
        changeProgressColor();
    }


    /**
     * Colours each summary number: colorPrimary when the question has a non-empty stored answer,
     * Orange when its row exists but the value is empty, and light grey when its skip condition
     * holds.
     */
    public void changeProgressColor() {
        int llSummaryCount = activityFeedbackBinding.llSummary.getChildCount();
        for (int i = 0; i < llSummaryCount; i++) {
            ViewGroup relativ = (ViewGroup) activityFeedbackBinding.llSummary.getChildAt(i);
            TextView text1 = (TextView) relativ.findViewById(R.id.question_no);
            TextView tvQuesID = (TextView) relativ.findViewById(R.id.question_id);
            TextView tvSkipLogic = (TextView) relativ.findViewById(R.id.LinkQuestion);
            TextView tvSkipLogicOption = (TextView) relativ.findViewById(R.id.LinkQuestionOption);
            TextView tvIsOther = (TextView) relativ.findViewById(R.id.question_isother);

            String answerquery = "Select * from tbl_feedback where SurveyID=" + iSurveyID +
                    " and SurveyMainGUID='" + sSurveyMainGUID + "'";

            // The session's answers are queried again for every summary row; the last result is
            // reused below for the progress count.
            answerData = dbInterface.getDynamicVal(answerquery);


            // The skip tests run only while scanning answer rows that do not match, so when the
            // session has no stored rows at all, no colour is set.
            for (int j = 0; j < answerData.size(); j++) {
                if (tvQuesID.getText().toString().equalsIgnoreCase(answerData.get(j).get("QuestionID"))) {
                    if (answerData.get(j).get("QuestionValue") != null
                            && answerData.get(j).get("QuestionValue").length() > 0) {
                        text1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    } else {
                        text1.setBackgroundColor(getResources().getColor(R.color.Orange));
                        break;
                    }
                } else {

                    if (tvSkipLogic.getText().toString().length() > 0 && tvSkipLogicOption.getText().toString().length() > 0
                            && sSkipLogic.skipQuestion(tvSkipLogic.getText().toString(), tvSkipLogicOption.getText().toString(), sSurveyMainGUID) == 1) {
                        text1.setBackgroundColor(getResources().getColor(R.color.colorGrayLight));
                        break;

                    } else if (tvIsOther.getText().toString().length() > 0) {
                        if (Validate.returnIntegerValue(tvIsOther.getText().toString()) != 0) {
                            int checkifOther = Validate.checkforifOther(tvIsOther.getText().toString(), dbInterface);
                            if (checkifOther == 0) {
                                text1.setBackgroundColor(getResources().getColor(R.color.colorGrayLight));
                                break;

                            }
                        }
                    }

                }
            }

        }

        // The progress bar maximum is the number of questions for this survey and language.
        String sTotalquestionquery = "Select Count(*) from mst_survey_question " +
                "where LanguageID=" + iLanguageID +
                " and SurveyID=" + iSurveyID;


        String query = "Select * from mst_survey_question " +
                "where LanguageID=" + iLanguageID +
                " and  SurveyID=" + iSurveyID;

        progressData = dbInterface.getDynamicVal(query);


        activityFeedbackBinding.stackedhorizontalprogressbar.setMax(dbInterface.getMaxRecord(sTotalquestionquery));

        // A question counts as done when it has any stored row, even an empty one, or when its
        // skip condition holds; for example, 10 questions with 6 rows and 2 skipped give 8.
        int iAnswereQuestion = 0;
        for (int i = 0; i < progressData.size(); i++) {
            for (int j = 0; j < answerData.size(); j++) {
                if (progressData.get(i).get("QuestionID").equalsIgnoreCase(answerData.get(j).get("QuestionID"))) {
                    iAnswereQuestion = iAnswereQuestion + 1;
                    break;
                } else {

                    if (progressData.get(i).get("LinkQuestion").length() > 0 && progressData.get(i).get("LinkQuestionOption").length() > 0
                            && sSkipLogic.skipQuestion(progressData.get(i).get("LinkQuestion"), progressData.get(i).get("LinkQuestionOption"), sSurveyMainGUID) == 1) {
                        iAnswereQuestion = iAnswereQuestion + 1;
                        break;

                    } else if (progressData.get(i).get("IsOther").length() > 0) {
                        if (Validate.returnIntegerValue(progressData.get(i).get("IsOther")) != 0) {
                            int checkifOther = Validate.checkforifOther(progressData.get(i).get("IsOther"), dbInterface);
                            if (checkifOther == 0) {
                                iAnswereQuestion = iAnswereQuestion + 1;
                                break;

                            }
                        }
                    }

                }
            }
        }
        activityFeedbackBinding.stackedhorizontalprogressbar.setProgress(iAnswereQuestion);
        int total = dbInterface.getMaxRecord(sTotalquestionquery);
        if (total > 0) {
            // Integer division truncates the percentage; for example, 8 of 10 gives 80 and 2 of 3
            // gives 66.
            pervalue = (iAnswereQuestion * (100)) / total;
            activityFeedbackBinding.tvPercentageProgress.setText(String.valueOf(pervalue) + "%");
        } else {
            activityFeedbackBinding.tvPercentageProgress.setText(String.valueOf(0) + "%");
        }
    }


    /**
     * When the number of stored rows for this session differs from the number of questions, the
     * session's rows not yet uploaded are deleted; for example, 10 questions and 7 rows removes
     * rows with IsUploaded 0.
     */
    public void DeleteRecord() {
        String sTotalquestionquery = "Select Count(*) from mst_survey_question " +
                "where SurveyID=" + iSurveyID +
                " and LanguageID=" + iLanguageID;

        String aa = "Select Count(*) from tbl_feedback" +
                " where SurveyID=" + iSurveyID +
                " and SurveyMainGUID='" + sSurveyMainGUID + "'";

        String sQuery = "delete from tbl_feedback " +
                "where SurveyID=" + iSurveyID +
                " and SurveyMainGUID='" + sSurveyMainGUID + "'" +
                " and IsUploaded=0";

        int total = dbInterface.getMaxRecord(sTotalquestionquery);
        int total1 = dbInterface.getMaxRecord(aa);

        if (total != total1) {
            dbInterface.executeSql(sQuery);
        }
    }

    /**
     * Shows a dialog that cannot be closed by touching outside it, so the only way out is OK,
     * which starts the upload before dismissing.
     */
    public void CustomAlertSave(String sMessage) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View view = li.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(view);
        // The transparent window background lets the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView message = dialog.findViewById(R.id.txt_alert_message);
        message.setText(sMessage);
        Button btnOK = dialog.findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UploadData();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Starts the upload only when a network connection is present, showing a progress dialog while
     * UploadAllData runs on a new thread.
     */
    public int UploadData() {

        if (validate.isNetworkconn()) {
            progressDialog = ProgressDialog.show(FeedbackActivity.this, "", getResources().getString(R.string.UploadingData));

            new Thread() {
                public void run() {

                    try {
                        iUploadValue = FeedbackActivity.this.UploadAllData();
                    } catch (Exception e) {
                        // Any exception in the thread only closes the progress dialog.
                        progressDialog.dismiss();
                    }
                }
            }.start();
        } else {
            Validate.CustomAlertSave(FeedbackActivity.this, getResources().getString(R.string.No_network_access));
        }
        // The thread has just been started, so the value returned is what iUploadValue held from
        // an earlier run.
        return iUploadValue;
    }

    /**
     * Sends every edited row not marked deleted, wrapped under the table name in one JSON object,
     * along with the farmer GUID; the call is queued and answered later on the callback.
     */
    public int UploadAllData() {
        APIInterface apiService = APIClient.getAPIService();
        JSONObject json_data = new JSONObject();
        JSONObject jsonObject;
        tbl_feedback = dbInterface.getDynamicVal("Select * from tbl_feedback where IsEdited = 1 and IsDeleted=0");
        // With no edited rows, no request is sent.
        if (tbl_feedback != null && tbl_feedback.size() > 0) {
            ArrayList<HashMap<String, String>>[] tbl_data = new ArrayList[]{tbl_feedback};
            jsonObject = validate.ReturnJsonObject(tbl_data, sTableName, json_data);
            Call<StatusListObject> callUpload = apiService.postUploadDataJSON("https://upload.example/api/upload_data", sFarmerGUID, jsonObject);
            callUpload.enqueue(new Callback<StatusListObject>() {
                @Override
                public void onResponse(Call<StatusListObject> callUpload, Response<StatusListObject> response) {
                    // Retrofit gives a null body for an unsuccessful HTTP response, so the dialog
                    // is closed and nothing is marked uploaded.
                    if (response.body() == null) {
                        progressDialog.dismiss();
                        return;
                    }
                    status = response.body().getStatus();
                    // Only the first status entry is checked: 0 clears the edited flags through
                    // UpdateIsEdited and reports success, and 1 reports failure.
                    if (Validate.returnIntegerValue(status.get(0).getStatus()) == 0) {
                        validate.UpdateIsEdited(sTableName);
                        Validate.CustomAlertSave(FeedbackActivity.this, getString(R.string.DataUploadSuccessfully));
                        progressDialog.dismiss();
                        iValue = 1;
                    } else if (Validate.returnIntegerValue(status.get(0).getStatus()) == 1) {
                        Validate.CustomAlertSave(FeedbackActivity.this, getString(R.string.DataUploadFail));
                        iValue = 0;
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<StatusListObject> callUpload, Throwable t) {
                    // On a network or conversion failure the call is cancelled and the progress
                    // dialog closed, leaving the rows marked edited.
                    callUpload.cancel();
                    progressDialog.dismiss();
                }
            });

        }
        // Because enqueue returns at once, this value reflects an earlier response rather than the
        // request just queued.
        return iValue;
    }
}

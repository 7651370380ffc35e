/*
 * Builds survey answer widgets inside a LinearLayout from option rows fetched through DBInterface,
 * then reads back and restores the chosen option IDs from those widgets. The option builders clear
 * the layout and re-add the three caption TextViews. They then append one inflated view per option
 * row in Sequence order, with each button's view ID set to its OptionID. The getters and setters
 * rely on that layout: they skip the first three children and cast every later child to
 * RadioButton or CheckBox. Multi-select answers are passed as a comma-separated list of OptionIDs,
 * which check parses.
 */
package com.zenmevia.wotr.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomiseView {
    
    /**
     * Queries mst_survey_question_option for this survey and question, ordered by Sequence, using
     * RoleID as the LanguageID filter. Every row must carry Option text and a numeric OptionID,
     * because Integer.parseInt throws NumberFormatException on a missing or non-numeric ID.
     */
    public static void AnswerTypeRadioButton(Context context, int surveyID, int QuestionID, int RoleID, DBInterface dbi, LinearLayout LinearANS, TextView MainCaptionText, TextView ABP, TextView CBP) {
        ArrayList<HashMap<String,String>> getPostGPSubData = dbi.getDynamicVal("Select * from mst_survey_question_option" + " Where SurveyID = " + surveyID  + " and QuestionID = " + QuestionID +  " and LanguageID=" + RoleID + " order by Sequence");

        // The first three children are the caption views; options follow from index 3
        LinearANS.removeAllViews();
        LinearANS.addView(MainCaptionText);
        LinearANS.addView(ABP);
        LinearANS.addView(CBP);


        for (int i = 0; i < getPostGPSubData.size(); i++) {
            // Each inflated row is created without a parent and then added to LinearANS, so the
            // option views follow the three caption views in query order.
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = null;
            mView = mInflater.inflate(R.layout.quiz_activity_radiobutton, null);
            RadioButton rdbno = mView.findViewById(R.id.bnRadio);
            rdbno.setText(getPostGPSubData.get(i).get("Option"));
            // Using OptionID as the view ID is how GetAnswerTypeRadioButtonID and
            // SetAnswerTypeRadioButton map a widget back to its database option.
            rdbno.setId(Integer.parseInt(getPostGPSubData.get(i).get("OptionID")));
            LinearANS.addView(mView);


            // Only one option may be checked at a time
            rdbno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                    // Unchecks every child from index 3 onward, including this button, and then
                    // reapplies the new state b to the touched button.
                    if (LinearANS.getChildCount() > 0) {
                        for (int i = 3; i < LinearANS.getChildCount(); i++) {
                            RadioButton v = (RadioButton) LinearANS.getChildAt(i);
                            if (v != null) {
                                v.setChecked(false);
                            }
                        }
                    }
                    rdbno.setChecked(b);
                }
            });
        }
    }

    /**
     * Multi-select counterpart that runs the same query and rebuilds the captions the same way,
     * but inflates a CheckBox per option so that several options can stay checked at once.
     */
    public static void AnswerTypeMulticheck(Context context,int SurveyID,int QuestionID, int RoleID, DBInterface dbi,LinearLayout LinearANS, TextView MainCaptionText,TextView ABP,TextView CBP) {
        ArrayList<HashMap<String,String>> getPostGPSubData = dbi.getDynamicVal("Select * from mst_survey_question_option" + " Where SurveyID = " + SurveyID  + " and QuestionID = " + QuestionID +  " and LanguageID=" + RoleID + " order by Sequence");

        LinearANS.removeAllViews();
        LinearANS.addView(MainCaptionText);
        LinearANS.addView(ABP);
        LinearANS.addView(CBP);

        for (int i = 0; i < getPostGPSubData.size(); i++) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView;
            mView = mInflater.inflate(R.layout.quiz_activity_multicheck, null);
            CheckBox rdbno = mView.findViewById(R.id.btnmulticheck);
            rdbno.setText(getPostGPSubData.get(i).get("Option"));
            rdbno.setId(Integer.parseInt(getPostGPSubData.get(i).get("OptionID")));


            LinearANS.addView(mView);


            rdbno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }


    }
    /**
     * Scans the option children and returns the view ID, which is the OptionID, of a checked one.
     * If several are checked, the last in child order wins. A result of 0 means nothing is checked
     * or the layout holds no options.
     */
    public static int GetAnswerTypeRadioButtonID(LinearLayout linearANS) {
        int exid=0;

        if (linearANS.getChildCount() > 0) {
            for (int i = 3; i < linearANS.getChildCount(); i++) {
                RadioButton v = (RadioButton) linearANS.getChildAt(i);
                if (v != null) {
                    if(v.isChecked()) {
                        exid = v.getId();
                    }
                }
            }
        }
        return exid;
    }
    /**
     * Joins the IDs of checked options in child order. For example, options 12 and 15 checked give
     * "12,15", and no checked options give an empty string.
     */
    public static String GetAnswerTypeCheckBoxButtonID(LinearLayout linearANS) {
        int exid=0;
        String strid="";

        if (linearANS.getChildCount() > 0) {
            for (int i = 3; i < linearANS.getChildCount(); i++) {
                CheckBox v = (CheckBox) linearANS.getChildAt(i);
                if (v != null) {
                    if(v.isChecked()) {
                        exid = v.getId();
                        // The first ID is written without a leading comma, so check can split the
                        // string without getting an empty item.
                        if(strid.length()==0){
                            strid=String.valueOf(exid);
                        }
                        else{
                            strid=strid + ","+String.valueOf(exid);
                        }
                    }
                }
            }
        }
        return strid;
    }
    /**
     * Checks only the option whose ID equals EXID and never unchecks the others directly. The
     * change fires the listener added in AnswerTypeRadioButton, which clears the rest. An EXID of
     * 0 or one that matches no option changes nothing.
     */
    public static void SetAnswerTypeRadioButton(LinearLayout LinearANS,int EXID) {
        if (LinearANS.getChildCount() > 0) {
            for (int i = 3; i < LinearANS.getChildCount(); i++) {
                RadioButton v = (RadioButton) LinearANS.getChildAt(i);
                if (v != null) {
                    int exid = v.getId();
                    if(exid==EXID) {
                        v.setChecked(true);
                    }
                }
            }
        }
    }
    /**
     * Unlike the radio setter, this gives every checkbox an explicit state, so any option missing
     * from EXID ends up unchecked.
     */
    public static void SetAnswerTypeCheckBoxButton(LinearLayout LinearANS,String EXID) {
        if (LinearANS.getChildCount() > 0) {
            for (int i = 3; i < LinearANS.getChildCount(); i++) {
                CheckBox v = (CheckBox) LinearANS.getChildAt(i);
                if (v != null) {
                    boolean m=check(v.getId(),EXID);
                    v.setChecked(m);
                }
            }
        }
    }
    public static int check(){
        int EXISTS=0;
        if(!"".equalsIgnoreCase("null")){
            EXISTS=0;
        }
        return EXISTS;
    }
    /**
     * Returns true when exid appears in the comma-separated list EXID. A null value, the text
     * "null" in any letter case, or an empty string all give false. For example, exid 15 against
     * "12,15" splits into "12" and "15" and matches on the second item.
     */
    public static boolean check(int exid,String EXID){
        boolean EXISTS=false;
        if(EXID != null && !EXID.equalsIgnoreCase("null")) {
            if(EXID.length()>0) {
                String[] temp;
                String delimiter = ",";
                temp = EXID.split("\\" + delimiter);
                for (int i = 0; i < temp.length; i++) {
                    // Integer.valueOf throws NumberFormatException on any item that is not a plain
                    // integer, such as " 15" with a leading space.
                    int ex = Integer.valueOf(temp[i]);
                    if (ex == (exid)) {
                        EXISTS = true;
                        break;
                    }
                }
            }
        }
        return EXISTS;
    }

    /**
     * This overload reads every question of the survey from mst_survey_question, ordered by
     * sequence, again using RoleID as the LanguageID. It adds one custom_progressbar_count row per
     * question. No caption views are added here, so the helpers that start at index 3 do not fit
     * this layout.
     */
    public static void AnswerTypeRadioButton(Context context,int surveyID,int RoleID,DBInterface dbi,LinearLayout LinearANS,int pos,Validate validate) {
        ArrayList<HashMap<String,String>> getvalidationdata = dbi.getDynamicVal("Select * from mst_survey_question where SurveyID="+surveyID+" and LanguageID="+RoleID+" Order by sequence");

        LinearANS.removeAllViews();
        for (int i = 0; i < getvalidationdata.size(); i++) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = null;
            mView = mInflater.inflate(R.layout.custom_progressbar_count, null);
            TextView Question_No = mView.findViewById(R.id.question_no);
            TextView QuestionId = mView.findViewById(R.id.question_id);
            TextView LinkQUestion = mView.findViewById(R.id.LinkQuestion);
            TextView LinkQUestionOption = mView.findViewById(R.id.LinkQuestionOption);
            TextView IsOther = mView.findViewById(R.id.question_isother);
            // Each row stores the question's Sequence, QuestionID, link fields and IsOther flag as
            // the text of its TextViews, where code with the row view can read them back.
            Question_No.setText(getvalidationdata.get(i).get("Sequence"));
            QuestionId.setText(getvalidationdata.get(i).get("QuestionID"));

            LinkQUestion.setText(getvalidationdata.get(i).get("LinkQuestion"));
            LinkQUestionOption.setText(getvalidationdata.get(i).get("LinkQuestionOption"));
            IsOther.setText(getvalidationdata.get(i).get("IsOther"));

            LinearANS.addView(mView);
        }



    }
}

/*
 * Answers skip, visibility and range questions for survey forms by counting rows in the local
 * feedback tables through a DBInterface. The int-returning methods build a count query and return
 * 1 when the count test hits and 0 otherwise, so callers branch on 1 versus 0 rather than on a
 * boolean. chekValidValue parses a rule string of operator:operand pairs and checks an entered
 * number against each pair. It takes each operand either as a literal or as a query to run. Each
 * instance opens its own DataProvider on the given Context.
 */
package com.zenmevia.wotr.utils;

import android.content.Context;
import android.database.DatabaseUtils;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;

public class SkipLogic {
    Context context;
    Validate validate;
    /**
     * All queries go through this provider, and the number getMaxRecord returns is what every
     * method compares.
     */
    DBInterface dataProvider;

    public SkipLogic(Context context) {
        this.context = context;
        this.dataProvider = new DataProvider(context);
        this.validate = new Validate(context);
    }

    /**
     * Returns 1 when tbl_feedback already holds at least one row for this question with exactly
     * this value in this survey, else 0. Each argument is wrapped by sqlEscapeString, which quotes
     * it and doubles embedded single quotes, so ids and values are compared as text literals.
     */
    public int skipQuestion(String quesId, String quesVLau, String SurveyGuid) {

        int Check = 0;
        String sql = "Select count(*) from tbl_feedback where QuestionID=" + DatabaseUtils.sqlEscapeString(quesId) + " and QuestionValue=" + DatabaseUtils.sqlEscapeString(quesVLau) + " and SurveyMainGUID=" + DatabaseUtils.sqlEscapeString(SurveyGuid);
        if (dataProvider.getMaxRecord(sql) > 0) {
            Check = 1;
        }
        return Check;
    }

    /**
     * Query is appended after "and" unchanged, so it must be a complete SQL condition on
     * FormEvalChildQuestionValue columns. The result is 1 if any row matches both it and the fixed
     * FormEvalChildGUID filter.
     */
    public int skipChildQuestion(String Query) {

        int Check = 0;
        String sql = "Select count(*) from FormEvalChildQuestionValue  where  FormEvalChildGUID='abc' and  " + Query;
        if (dataProvider.getMaxRecord(sql) > 0)

            Check = 1;

        return Check;
    }

    /**
     * Takes one question id or a comma-separated list and returns 1 as soon as any listed question
     * has no tbl_feedback row under the fixed FormEvalGUID filter, or 0 when all of them have
     * rows. Each id goes through Integer.valueOf, so a non-numeric piece throws
     * NumberFormatException instead of returning.
     */
    public int CheckVisible(String QNo) {
        int check = 0;
        int TotNo = 0;

        if (QNo.contains(",")) {
            // The number of commas is the number of ids minus one; for "3,7,12" it is 2, so the
            // loop runs i = 0..2 over all three ids.
            TotNo = QNo.length() - QNo.replaceAll(",", "").length();
            for (int i = 0; i <= TotNo; i++) {
                String sql = "Select count(*) from tbl_feedback  where  FormEvalGUID='abc' and  QuestionID = " + Integer.valueOf(QNo.split(",")[i]);
                if (dataProvider.getMaxRecord(sql) == 0) {
                    check = 1;
                    break;
                }
            }
        } else {
            String sql = "Select count(*) from tbl_feedback  where  FormEvalGUID='abc' and  QuestionID = " + Integer.valueOf(QNo);
            if (dataProvider.getMaxRecord(sql) == 0) {
                check = 1;
            }
        }
        return check;
    }

    /**
     * Runs a caller-built query as is and returns 1 if getMaxRecord gives a positive number for
     * it.
     */
    public int checkValid(String Query) {

        int Check = 0;
        if (dataProvider.getMaxRecord(Query) > 0)

            Check = 1;
        return Check;
    }

    /**
     * Checks enterValue against Strule and returns an empty string on success, or a message naming
     * the first broken bound. Strule holds operator:operand pairs joined by #, e.g. ">:5#<=:10".
     * The accepted operators are <, >, ==, >= or =>, and <= or =<. An operand containing ( is run
     * as a query, and its getMaxRecord value is the bound; any other operand is parsed by
     * Validate.returnLongValue. With bounds read as 5 and 10, enterValue 7 returns "", while 12
     * passes the first pair and returns "Value should be <=  10".
     */
    public String chekValidValue(String Strule, long enterValue, String QID) {
        String msgLabel = "Enter valid value ";

        boolean fullpass = false;
        // Looks up the stored value for the same question id, filtered by OrignalQuestionID; a
        // result of 2 switches off every rule for this call.
        String Query = "select cast(QuestionValue as int)from tbl_feedback where  QuestionID=" + DatabaseUtils.sqlEscapeString(QID) + " and OrignalQuestionID =1069";
        long OriginalQuestionValue = dataProvider.getMaxRecord(Query);
        if (OriginalQuestionValue == 2) {
            // Clearing Strule sends it to the single-pair branch with an empty operator, which
            // matches nothing and reaches the fullpass else, so the result is "".
            Strule = "";
            fullpass = true;
        }
        // Pairs are checked left to right, and the first failure returns at once. A pair with an
        // unrecognized operator is skipped without touching msgLabel, so if no pair is recognized
        // the default message comes back.
        if (Strule.contains("#")) {
            String str[] = Strule.split("#");
            for (int i = 0; i < str.length; i++) {
                String[] rule = str[i].split(":");
                if (rule[0].trim().equalsIgnoreCase("<")) {
                    if (rule[1].trim().contains("(")) {
                        // A query bound is run a second time to build the failure message, so the
                        // message shows the value read on that second run.
                        if (enterValue < dataProvider.getMaxRecord(rule[1].trim())) {
                            msgLabel = "";

                        } else {
                            return "Value should be <  " + dataProvider.getMaxRecord(rule[1].trim());
                        }
                    } else {
                        if (enterValue < Validate.returnLongValue(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be <  " + Validate.returnLongValue(rule[1].trim());
                        }
                    }
                } else if (rule[0].trim().equalsIgnoreCase(">")) {
                    if (rule[1].trim().contains("(")) {
                        if (enterValue > dataProvider.getMaxRecord(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be >  " + dataProvider.getMaxRecord(rule[1].trim());
                        }
                    } else {
                        if (enterValue > Validate.returnLongValue(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be >  " + Validate.returnLongValue(rule[1].trim());
                        }
                    }
                } else if (rule[0].trim().equalsIgnoreCase("==")) {
                    if (rule[1].trim().contains("(")) {
                        if (enterValue == dataProvider.getMaxRecord(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be equals to " + dataProvider.getMaxRecord(rule[1].trim());
                        }
                    } else {
                        if (enterValue == Validate.returnLongValue(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be equals to " + Validate.returnLongValue(rule[1].trim());
                        }
                    }
                } else if (rule[0].trim().equalsIgnoreCase(">=") || rule[0].trim().equalsIgnoreCase("=>")) {

                    if (rule[1].trim().contains("(")) {
                        if (enterValue >= dataProvider.getMaxRecord(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be >=  " + dataProvider.getMaxRecord(rule[1].trim());
                        }
                    } else {
                        if (enterValue >= Validate.returnLongValue(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be >=  " + Validate.returnLongValue(rule[1].trim());
                        }
                    }

                } else if (rule[0].trim().equalsIgnoreCase("=<") || rule[0].trim().equalsIgnoreCase("<=")) {

                    if (rule[1].trim().contains("(")) {
                        if (enterValue <= dataProvider.getMaxRecord(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be <=  " + dataProvider.getMaxRecord(rule[1].trim());
                        }
                    } else {
                        if (enterValue <= Validate.returnLongValue(rule[1].trim()))
                            msgLabel = "";
                        else {
                            return "Value should be <=  " + Validate.returnLongValue(rule[1].trim());
                        }
                    }
                }

            }
        } else {

            // Without # the whole string is one pair, and rule[1] is read only after an operator
            // has matched.
            String[] rule = Strule.split(":");

            if (rule[0].trim().equalsIgnoreCase("<")) {
                if (rule[1].trim().contains("(")) {
                    if (enterValue < dataProvider.getMaxRecord(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be <  " + dataProvider.getMaxRecord(rule[1].trim());
                    }
                } else {
                    if (enterValue < Validate.returnLongValue(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be <  " + Validate.returnLongValue(rule[1].trim());
                    }
                }
            } else if (rule[0].trim().equalsIgnoreCase(">")) {
                if (rule[1].trim().contains("(")) {
                    if (enterValue > dataProvider.getMaxRecord(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be >  " + dataProvider.getMaxRecord(rule[1].trim());
                    }
                } else {
                    if (enterValue > Validate.returnLongValue(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be >  " + Validate.returnLongValue(rule[1].trim());
                    }
                }
            } else if (rule[0].trim().equalsIgnoreCase("==")) {
                if (rule[1].trim().contains("(")) {
                    if (enterValue == dataProvider.getMaxRecord(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be equals to  " + dataProvider.getMaxRecord(rule[1].trim());
                    }
                } else {
                    if (enterValue == Validate.returnLongValue(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be equals to  " + Validate.returnLongValue(rule[1].trim());
                    }
                }
            } else if (rule[0].trim().equalsIgnoreCase(">=") || rule[0].trim().equalsIgnoreCase("=>")) {

                if (rule[1].trim().contains("(")) {
                    if (enterValue >= dataProvider.getMaxRecord(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be >=  " + dataProvider.getMaxRecord(rule[1].trim());
                    }
                } else {
                    if (enterValue >= Validate.returnLongValue(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be >=  " + Validate.returnLongValue(rule[1].trim());
                    }
                }

            } else if (rule[0].trim().equalsIgnoreCase("=<") || rule[0].trim().equalsIgnoreCase(("<="))) {

                if (rule[1].trim().contains("(")) {
                    if (enterValue <= dataProvider.getMaxRecord(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be <=  " + dataProvider.getMaxRecord(rule[1].trim());
                    }
                } else {
                    if (enterValue <= Validate.returnLongValue(rule[1].trim()))
                        msgLabel = "";
                    else {
                        return "Value should be <=  " + Validate.returnLongValue(rule[1].trim());
                    }
                }

            } else {
                // An unrecognized operator keeps the default message unless the lookup above
                // cleared the rule.
                if (fullpass)
                    msgLabel = "";
            }
        }
        // This is still "Enter valid value " only when no recognized pair was checked, because
        // every failing check has already returned.
        return msgLabel;
    }
}

/*
 * Binds a list of fertilizer options to data-binding rows that show an option number, an NPK ratio
 * and advisory text. Each holder keeps the option and NPK label text of its freshly inflated
 * layout. Every bind rebuilds the row from those labels instead of appending onto text left by an
 * earlier position. The Complexfertilizer code is cut into three parts and appended in orange
 * through ReturnColorString.
 */
package com.zenmevia.wotr.View.Adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Activity.CalculatorActivity;
import com.zenmevia.wotr.databinding.CalculatorBinding;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;

public class CalculatorAdapter extends RecyclerView.Adapter<CalculatorAdapter.MyViewHolder> {
    ArrayList<HashMap<String, String>> Data;
    CalculatorBinding calculatorBinding;
    Validate validate;
    CalculatorActivity calculatorActivity;
    int iLanguageID = 0;

    public CalculatorAdapter(CalculatorActivity calculatorActivity, ArrayList<HashMap<String, String>> myData) {
        this.Data = myData;
        this.calculatorActivity = calculatorActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        calculatorBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.calculator_adapter,
                        parent, false);
        // onBindViewHolder uses this Validate, which relies on RecyclerView creating a holder
        // before binding one.
        validate = new Validate(calculatorActivity);

        return new MyViewHolder(calculatorBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");

        String strComplexFert = Data.get(position).get("Complexfertilizer");
        String strN = "";
        String strPOne = "";
        String strK = "";

        // Split the fertilizer code into its N, P and K parts
        if(strComplexFert!=null && strComplexFert.length()>0){
            // Fixed widths of 2, 2, then the rest: "102626" gives "10", "26", "26". A non-empty
            // code shorter than 4 characters throws StringIndexOutOfBoundsException, and a null or
            // empty one shows " (::)".
            strN = strComplexFert.substring(0,2);
            strPOne = strComplexFert.substring(2,4);
            strK = strComplexFert.substring(4);
        }

        // Options are numbered from 1, so position 0 shows the label followed by " 1".
        holder.calculatorBinding.tvOption.setText(holder.strOptionLabel + " " + (position + 1));
        holder.calculatorBinding.tvNPKValue.setText(holder.npkLabel);
        // Only the appended bracket is coloured; the label set just before keeps its own colour.
        holder.calculatorBinding.tvNPKValue.append(ReturnColorString(" (" + strN + ":" + strPOne + ":" + strK + ")"));
        holder.calculatorBinding.tvDetails.setText(Data.get(position).get("Advisory"));

    }

    @Override
    public int getItemCount() {
        return Data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final CalculatorBinding calculatorBinding;
        private final String strOptionLabel;
        private final CharSequence npkLabel;

        public MyViewHolder(CalculatorBinding calculatorBinding) {
            super(calculatorBinding.getRoot());
            this.calculatorBinding = calculatorBinding;
            this.strOptionLabel = calculatorBinding.tvOption.getText().toString();
            // Captured once before any bind, while the view still holds the layout's text;
            // toString keeps only the plain characters.
            this.npkLabel = calculatorBinding.tvNPKValue.getText().toString();

        }
    }

    /**
     * Wraps the whole string in an orange ForegroundColorSpan; EXCLUSIVE_EXCLUSIVE keeps the
     * colour from spreading to text added at either end.
     */
    public Spannable ReturnColorString(String s) {
        Spannable spannable = new SpannableString(s);
        spannable.setSpan(new ForegroundColorSpan(calculatorActivity.getResources().getColor(R.color.Orange)),
                0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


}

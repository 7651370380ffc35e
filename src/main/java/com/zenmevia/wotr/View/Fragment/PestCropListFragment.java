/*
 * Lists the farmer's non-deleted crops from tbl_farmercrop in a RecyclerView and filters them by
 * season tab. Tab positions are 1 for all crops and 2, 3 and 4 for SeasonID 1, 2 and 3. FillRVData
 * and SetBgButton implement PestCropListInterface, which is handed to the view model through its
 * factory, and both take the same position so the list and the highlighted tab stay in step.
 * onCreateView opens on position 1. RefreshRV reloads the unfiltered list after an item is
 * removed.
 */
package com.zenmevia.wotr.View.Fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.PestCropListInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.View.Adapter.PestCropListAdapter;
import com.zenmevia.wotr.ViewModelFactory.PestCropListViewModelFactory;
import com.zenmevia.wotr.databinding.FragmentPestCropListBinding;
import com.zenmevia.wotr.utils.DrawableHelper;
import com.zenmevia.wotr.utils.Validate;
import com.zenmevia.wotr.viewmodel.PestCropListViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PestCropListFragment extends Fragment implements PestCropListInterface {

    DBInterface dBInterface;
    FragmentPestCropListBinding fragmentPestCropListBinding;
    Validate validate;
    int iLanguageID = 0;
    /**
     * Read once in onCreateView; every query built by ReturnSql and RefreshRV filters on it.
     */
    String sFarmerGUID = "";

    private RecyclerView.LayoutManager layoutManager;
    PestCropListAdapter pestCropListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPestCropListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pest_crop_list, container, false);

        fragmentPestCropListBinding.setViewModel(ViewModelProviders.of(this, new PestCropListViewModelFactory(this))
                .get(PestCropListViewModel.class));

        validate = new Validate(getActivity());
        dBInterface = new DataProvider(getActivity());

        sFarmerGUID = validate.RetriveSharepreferenceString("FarmerGUID");

        // Read here but not used anywhere else in this class.
        iLanguageID = validate.RetriveSharepreferenceInt("LanguageID");

        // The list and the tab highlight both start on position 1, the unfiltered "all" tab.
        FillRVData(1);
        SetBgButton(1);
        return fragmentPestCropListBinding.getRoot();
    }

    @Override
    public void CloseActivity() {

    }

    @Override
    public void OpenActivity() {

    }

    @Override
    public void SetBgButton(int iPos) {
        if (iPos==1) {
            fragmentPestCropListBinding.btnAll.setTextColor(getResources().getColor(R.color.White));
            fragmentPestCropListBinding.btnKharif.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnRabi.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnZaid.setTextColor(getResources().getColor(R.color.Black));

            SetIcon(fragmentPestCropListBinding.btnAll,R.color.White,R.drawable.ic_crop_all);
            SetIcon(fragmentPestCropListBinding.btnKharif,R.color.Black,R.drawable.ic_kharif);
            SetIcon(fragmentPestCropListBinding.btnRabi,R.color.Black,R.drawable.ic_rabi);
            SetIcon(fragmentPestCropListBinding.btnZaid,R.color.Black,R.drawable.ic_zaid);
        }else if (iPos==2) {

            fragmentPestCropListBinding.btnAll.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnKharif.setTextColor(getResources().getColor(R.color.colorGreen));
            fragmentPestCropListBinding.btnRabi.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnZaid.setTextColor(getResources().getColor(R.color.Black));

            SetIcon(fragmentPestCropListBinding.btnAll,R.color.Black,R.drawable.ic_crop_all);
            SetIcon(fragmentPestCropListBinding.btnKharif,R.color.colorGreen,R.drawable.ic_kharif);
            SetIcon(fragmentPestCropListBinding.btnRabi,R.color.Black,R.drawable.ic_rabi);
            SetIcon(fragmentPestCropListBinding.btnZaid,R.color.Black,R.drawable.ic_zaid);
        }else if (iPos==3) {

            fragmentPestCropListBinding.btnAll.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnKharif.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnRabi.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            fragmentPestCropListBinding.btnZaid.setTextColor(getResources().getColor(R.color.Black));

            SetIcon(fragmentPestCropListBinding.btnAll,R.color.Black,R.drawable.ic_crop_all);
            SetIcon(fragmentPestCropListBinding.btnKharif,R.color.Black,R.drawable.ic_kharif);
            SetIcon(fragmentPestCropListBinding.btnRabi,R.color.colorPrimaryDark,R.drawable.ic_rabi);
            SetIcon(fragmentPestCropListBinding.btnZaid,R.color.Black,R.drawable.ic_zaid);
        }else if (iPos==4) {

            fragmentPestCropListBinding.btnAll.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnKharif.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnRabi.setTextColor(getResources().getColor(R.color.Black));
            fragmentPestCropListBinding.btnZaid.setTextColor(getResources().getColor(R.color.Orange));

            SetIcon(fragmentPestCropListBinding.btnAll,R.color.Black,R.drawable.ic_crop_all);
            SetIcon(fragmentPestCropListBinding.btnKharif,R.color.Black,R.drawable.ic_kharif);
            SetIcon(fragmentPestCropListBinding.btnRabi,R.color.Black,R.drawable.ic_rabi);
            SetIcon(fragmentPestCropListBinding.btnZaid,R.color.Orange,R.drawable.ic_zaid);
        }

    }

    /**
     * Tints the given drawable with the colour resource through DrawableHelper and applies it to
     * the button with applyToTop.
     */
    public void SetIcon(Button btnGroup,@ColorRes int iColor,@DrawableRes int iIcon){
        DrawableHelper.withContext(getActivity())
                .withColor(iColor)
                .withDrawable(iIcon)
                .tint().applyToTop(btnGroup);
    }

    @Override
    public void FillRVData(int iPos) {
        ArrayList<HashMap<String, String>> lsCropList = dBInterface.
                getDynamicVal(ReturnSql(iPos));
        if (lsCropList != null) {
            pestCropListAdapter = new PestCropListAdapter(getActivity(), lsCropList);
            fragmentPestCropListBinding.rvCropList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            fragmentPestCropListBinding.rvCropList.setLayoutManager(layoutManager);
            fragmentPestCropListBinding.rvCropList.setAdapter(pestCropListAdapter);
            pestCropListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a tab position to its query. For example, iPos 3 adds SeasonID=2, so only Rabi-tab rows
     * are returned. Positions outside 1–4 produce an empty string.
     */
    public String ReturnSql(int iPos){
        String sql ="";
        if (iPos == 1) {
            sql = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0";
        }else if (iPos == 2) {
            sql="select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0 and SeasonID=1";
        }else if (iPos == 3) {
            sql="select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0 and SeasonID=2";
        }else if (iPos == 4) {
            sql="select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0 and SeasonID=3";
        }
        return sql;
    }

    /**
     * Requires FillRVData to have created pestCropListAdapter already. It always reloads with
     * position 1, whatever tab was showing.
     */
    public void RefreshRV(int iPosition) {

        String sSqlFarmer = "select * from tbl_farmercrop where FarmerGUID ='" + sFarmerGUID + "' and IsDeleted=0";
         ArrayList<HashMap<String, String>> lsCropList = dBInterface.
                 getDynamicVal(ReturnSql(1));
        if (lsCropList != null) {
            // Notifies the current adapter of the removal at iPosition and of the shifted range,
            // then replaces that adapter with a new one over the freshly queried rows.
            pestCropListAdapter.notifyItemRemoved(iPosition);
            pestCropListAdapter.notifyItemRangeChanged(iPosition, lsCropList.size());
            pestCropListAdapter = new PestCropListAdapter(getActivity(), lsCropList);
            fragmentPestCropListBinding.rvCropList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            fragmentPestCropListBinding.rvCropList.setLayoutManager(layoutManager);
            fragmentPestCropListBinding.rvCropList.setAdapter(pestCropListAdapter);
            pestCropListAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Drives a farmer's crop records from end to end. Crops are added through the crop form, the
 * form's fertilizer limits are exercised, and the rows that reach the server are checked with
 * serverRows while local rows are read with query. addCrop, saveAndUpload and closeTo follow the
 * screen order the app requires: the list, the form, a save alert, an upload alert, then a new
 * list. Each of them returns or waits for the next activity. Deletions are pushed by running the
 * started ConnectionService before the server is polled.
 */
package com.zenmevia.wotr;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.GridView;

import com.zenmevia.wotr.Service.ConnectionService;
import com.zenmevia.wotr.View.Activity.CalculatorActivity;
import com.zenmevia.wotr.View.Activity.CropActivity;
import com.zenmevia.wotr.View.Activity.CropListActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.databinding.ActivityCalculatorBinding;
import com.zenmevia.wotr.databinding.ActivityCropBinding;
import com.zenmevia.wotr.databinding.ActivityCropListBinding;
import com.zenmevia.wotr.databinding.FragmentRvfarmBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Crops of a farmer: add, edit, list by season, delete; the nutrient calculator; deleting a farm. */
public class CropsTest extends AppTest {

    @Test
    public void farmerRecordsCropsAndGetsFertilizerAdvice() {
        MainActivity main = (MainActivity) signIn("9876500002");
        chooseInDrawer(main, R.id.crop_fragment);
        // The drawer's crop item opens a separate CropListActivity rather than a fragment, hence
        // nextScreen.
        CropListActivity list = nextScreen(main, CropListActivity.class);

        // Soyabean in Kharif with simple fertilizers, one pest and one disease seen.
        CropActivity crop = addCrop(list, "Kharif", "Soyabean", 30);
        ActivityCropBinding form = binding(crop);
        // The pest at grid position 1 and the disease at position 0 both become tbl_farmercroppest
        // rows, which is why two are expected on the server.
        tick(form.gvPestOccurance, 1);
        tick(form.gvDiseasesOccurance, 0);
        choose(form.spinFertilizer, "Simple", null);
        saveAndUpload(crop, form);
        // The first crop saved for this farmer brings a farm row named Farm 0 to the server as
        // well.
        assertEquals("Farm 0", serverRows("tbl_farmerfarm", "F-0002").get(0).get("FarmName"));
        assertEquals("31", serverRows("tbl_farmercrop", "F-0002").get(0).get("CropID"));
        assertEquals(2, serverRows("tbl_farmercroppest", "F-0002").size());

        // Groundnut in Zaid with a typed complex fertilizer, first one too rich in potash.
        list = closeTo(crop);
        crop = addCrop(list, "Zaid", "Groundnut", 10);
        form = binding(crop);
        choose(form.spinFertilizer, "Complex", null);
        choose(form.spinComplexFertilizer, "Other", null);
        // The first typed ratio is refused before anything is saved. The alert is dismissed so
        // that saveAndUpload waits only on its own messages.
        type(form.etN, "10");
        type(form.etP, "26");
        type(form.etK, "26");
        click(form.btnSave);
        String tooRich = crop.getString(R.string.NPKOtherAccessQuantity);
        AppHost.waitFor(() -> tooRich.equals(alertMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        // A second ratio on the same form is accepted, so the refusal leaves the form editable.
        type(form.etN, "18");
        type(form.etP, "46");
        type(form.etK, "0");
        saveAndUpload(crop, form);

        // Wheat in Rabi: a listed complex fertilizer too rich in potash, then one of the same answer that suits it.
        list = closeTo(crop);
        crop = addCrop(list, "Rabi", "Wheat", 20);
        form = binding(crop);
        choose(form.spinFertilizer, "Complex", null);
        // A listed ratio that is too rich gets a different message, NPKAccessQuantity, from the
        // typed one.
        choose(form.spinComplexFertilizer, "10:26:26", null);
        click(form.btnSave);
        String tooMuch = crop.getString(R.string.NPKAccessQuantity);
        AppHost.waitFor(() -> tooMuch.equals(alertMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        // Changing only the complex choice on the open form is enough, since the other fields keep
        // what addCrop entered.
        choose(form.spinComplexFertilizer, "12:32:16", null);
        saveAndUpload(crop, form);
        assertEquals(3, serverRows("tbl_farmercrop", "F-0002").size());

        list = closeTo(crop);
        ActivityCropListBinding crops = binding(list);
        // The season buttons filter the list to three, then one for Kharif and one for Zaid;
        // btnAll restores the full list before rows are opened.
        assertEquals(3, crops.rvCropList.getAdapter().getItemCount());
        click(crops.btnKharif);
        assertEquals(1, crops.rvCropList.getAdapter().getItemCount());
        click(crops.btnZaid);
        assertEquals(1, crops.rvCropList.getAdapter().getItemCount());
        click(crops.btnAll);

        // Editing soyabean: a new tick beside a saved one; each keeps its own GUID. The saved disease
        // is unticked: it stays unticked and leaves the server.
        click(row(crops.rvCropList, 0).findViewById(R.id.card_view));
        crop = nextScreen(list, CropActivity.class);
        form = binding(crop);
        // Layout makes the pest and disease grids create the check boxes that tick and checkBox
        // read by position.
        layOut(crop);
        tick(form.gvPestOccurance, 0);
        checkBox(form.gvDiseasesOccurance, 0).setChecked(false);
        saveAndUpload(crop, form);
        List<HashMap<String, String>> seen = query("select CropPestGUID from tbl_farmercroppest");
        assertEquals(3, seen.size());
        HashSet<String> guids = new HashSet<>();
        for (Map<String, String> row : seen) {
            guids.add(row.get("CropPestGUID"));
        }
        // Three local rows and a set of three distinct GUIDs show that no row reused another's
        // GUID.
        assertEquals(3, guids.size());
        list = closeTo(crop);
        // The same crop is opened again from a new list to read back the unticked disease.
        click(row(((ActivityCropListBinding) binding(list)).rvCropList, 0).findViewById(R.id.card_view));
        crop = nextScreen(list, CropActivity.class);
        layOut(crop);
        assertFalse(checkBox(((ActivityCropBinding) binding(crop)).gvDiseasesOccurance, 0).isChecked());

        // The calculator for wheat lists the fertilizers that suit it on this farm.
        String farm = query("select FarmGUID from tbl_farmerfarm").get(0).get("FarmGUID");
        // The calculator reads its farm and crop from preferences, so both are written before it
        // opens. commit writes synchronously, so the values are stored before the intent runs.
        prefs().edit().putString("FarmGUID", farm).putInt("CropID", 72).commit();
        CalculatorActivity calculator = (CalculatorActivity) AppHost.open(new Intent(app(), CalculatorActivity.class));
        ActivityCalculatorBinding advice = binding(calculator);
        AppHost.waitFor(() -> advice.rvNPRList.getAdapter() != null && advice.rvNPRList.getAdapter().getItemCount() > 0);
        assertEquals(3, advice.rvNPRList.getAdapter().getItemCount());

        // Deleting groundnut: the background upload drops it from the server.
        list = closeTo(crop);
        crops = binding(list);
        // Confirming with yes removes row 1 from the list at once; the server changes only after
        // the service runs.
        click(row(crops.rvCropList, 1).findViewById(R.id.btnDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals(2, crops.rvCropList.getAdapter().getItemCount());
        // Runs the ConnectionService the app started, through MainScreenTest's helper, so the
        // upload happens inside the test.
        MainScreenTest.runStartedService(ConnectionService.class);
        AppHost.waitFor(() -> serverRows("tbl_farmercrop", "F-0002").size() == 2);
        assertEquals(2, serverRows("tbl_farmercroppest", "F-0002").size());
    }

    @Test
    public void calculatorWithoutCropsSaysNotAvailable() {
        // This farmer has no crops, so the calculator opened directly answers with the
        // not-available alert.
        signIn("9876500004");
        CalculatorActivity calculator = (CalculatorActivity) AppHost.open(new Intent(app(), CalculatorActivity.class));
        AppHost.waitFor(() -> calculator.getString(R.string.CalculatorNotAvailable).equals(alertMessage()));
    }

    @Test
    public void deletedFarmAndItsCropsLeaveTheServer() {
        // In Marathi, where the seasons are listed in another order: Kharif cotton is the crop saved.
        MainActivity main = (MainActivity) signIn("9876500002");
        ((SwitchCompat) main.findViewById(R.id.switchButton)).setChecked(true);
        // Turning the language switch on opens a new MainActivity, which is followed before the
        // drawer is used.
        main = nextScreen(main, MainActivity.class);
        chooseInDrawer(main, R.id.crop_fragment);
        CropListActivity list = nextScreen(main, CropListActivity.class);
        // Season, crop, duration and fertilizer are chosen by their Marathi labels, because choose
        // matches each spinner's displayed text.
        CropActivity crop = addCrop(list, "खरीप", "कापूस", "मध्यम", 15);
        choose(((ActivityCropBinding) binding(crop)).spinFertilizer, "सरळ", null);
        saveAndUpload(crop, binding(crop));
        // Checking the server's CropID, rather than a list position, confirms the crop was chosen
        // by label in the reordered list.
        assertEquals("11", serverRows("tbl_farmercrop", "F-0002").get(0).get("CropID"));

        // A fresh main screen is opened by intent to reach the farm list in its drawer.
        main = (MainActivity) AppHost.open(new Intent(app(), MainActivity.class));
        FragmentRvfarmBinding farms = openFromDrawer(main, R.id.farm_fragment);
        click(row(farms.rvFarmList, 0).findViewById(R.id.btnDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals(0, farms.rvFarmList.getAdapter().getItemCount());
        MainScreenTest.runStartedService(ConnectionService.class);
        // Deleting the only farm empties the list at once. After the service runs, the wait holds
        // until the server has lost both the farm and its crops.
        AppHost.waitFor(() -> serverRows("tbl_farmerfarm", "F-0002").isEmpty() && serverRows("tbl_farmercrop", "F-0002").isEmpty());
    }

    /** Opens the crop form from the list and fills season, crop, duration and sowing date. */
    private static CropActivity addCrop(CropListActivity list, String season, String name, int daysAgo) {
        // Callers that give no duration get Medium.
        return addCrop(list, season, name, "Medium", daysAgo);
    }

    private static CropActivity addCrop(CropListActivity list, String season, String name, String duration, int daysAgo) {
        click(((ActivityCropListBinding) binding(list)).btnAdd);
        CropActivity crop = nextScreen(list, CropActivity.class);
        ActivityCropBinding form = binding(crop);
        // Choosing a season waits for the crop spinner to fill, because the crops offered depend
        // on the season.
        choose(form.spinSeason, season, form.spinCrop);
        choose(form.spinCrop, name, null);
        layOut(crop);
        choose(form.spinCropDuration, duration, null);
        click(form.tvsetSowingDate);
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar sown = Calendar.getInstance();
        // The sowing date is daysAgo before today; for example, 30 gives the date thirty days
        // back, and Calendar handles any month or year rollover.
        sown.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePicker) picker.findViewById(R.id.idfordate)).updateDate(sown.get(Calendar.YEAR),
                sown.get(Calendar.MONTH), sown.get(Calendar.DAY_OF_MONTH));
        // btnset confirms the picked date into the form.
        click(picker.findViewById(R.id.btnset));
        return crop;
    }

    private static void saveAndUpload(CropActivity crop, ActivityCropBinding form) {
        click(form.btnSave);
        String saved = crop.getString(R.string.SaveSuccessfully);
        // Saving shows a success alert, and the test waits for the upload message only after that
        // alert's OK is pressed.
        AppHost.waitFor(() -> saved.equals(alertMessage()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        String uploaded = crop.getString(R.string.DataUploadSuccessfully);
        AppHost.waitFor(() -> uploaded.equals(alertMessage()));
        // Dismissing the upload alert keeps it from matching a later wait.
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static CropListActivity closeTo(CropActivity crop) {
        // Close leads to a new CropListActivity, so callers must use the returned list and not an
        // earlier one.
        click(((ActivityCropBinding) binding(crop)).btnClose);
        return nextScreen(crop, CropListActivity.class);
    }

    private static void tick(GridView grid, int position) {
        checkBox(grid, position).setChecked(true);
    }

    private static CheckBox checkBox(GridView grid, int position) {
        // Reads the check box inside the grid cell at this position; the grid must already be laid
        // out, or getChildAt returns null.
        return (CheckBox) ((ViewGroup) grid.getChildAt(position)).findViewById(R.id.checkPest);
    }
}

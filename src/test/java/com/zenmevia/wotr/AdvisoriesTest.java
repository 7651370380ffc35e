/*
 * Signs in as one registered farmer and drives the three advisory screens opened from the main
 * screen's drawer. These are the weather strip with its pager, the crop advisory cards and the
 * cultural-practice cards. Each test uses the shared helpers of AppTest for sign-in, drawer choice
 * and clicks that wait afterwards, then reads results from data bindings, spinner counts, stored
 * preferences and the next activity started. The private helpers page and nutrientCard find a card
 * by moving a pager and laying the screen out again, because a pager's page views only get
 * positions after a layout pass.
 */
package com.zenmevia.wotr;

import android.app.Dialog;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.wotr.View.Activity.CalculatorActivity;
import com.zenmevia.wotr.View.Activity.FeedbackActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Fragment.CropAdvisoryFragment;
import com.zenmevia.wotr.View.Fragment.CulturalAdvisoryFragment;
import com.zenmevia.wotr.databinding.FragmentAdvisoryBinding;
import com.zenmevia.wotr.databinding.FragmentCropAdvisoryBinding;
import com.zenmevia.wotr.databinding.FragmentCulturalAdvisoryBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weather, crop and cultural-practice advisories of a farmer with crops. */
public class AdvisoriesTest extends AppTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void weatherForOwnPlaceAndOnDemand() {
        MainActivity main = (MainActivity) signIn("9876500003");
        FragmentAdvisoryBinding weather = openFromDrawer(main, R.id.advisory_fragment);
        // Five past days and today with the four days to come; today is marked.
        assertEquals(10, weather.CampaignVP.getAdapter().getCount());
        // Position 5 is today because positions 0 to 4 are the five past days, so the sixth view
        // is the one expected in bold italic.
        View today = weather.gvDays.getAdapter().getView(5, null, weather.gvDays);
        assertEquals(Typeface.BOLD_ITALIC, ((TextView) today.findViewById(R.id.tvDays)).getTypeface().getStyle());
        // The strip lays out every day; a tapped day shows its forecast and is marked.
        layOut(main);
        // Without the layout pass just above, the grid has no child views and getChildAt would
        // return null.
        assertEquals(10, weather.gvDays.getChildCount());
        // Tapping the card at index 8 moves the pager to the same index, so strip and pager
        // positions match one to one.
        click(weather.gvDays.getChildAt(8).findViewById(R.id.card_view));
        assertEquals(8, weather.CampaignVP.getCurrentItem());
        // The tapped day's label turns white, while an untapped day at index 9 is drawn in the
        // primary dark colour.
        assertEquals(main.getResources().getColor(R.color.White), ((TextView) weather.gvDays.getChildAt(8).findViewById(R.id.tvDays)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.colorPrimaryDark), ((TextView) weather.gvDays.getChildAt(9).findViewById(R.id.tvDays)).getCurrentTextColor());
        // The village view has five pages against the block's ten, and switching back to block
        // gives ten again.
        click(weather.btnVillage);
        assertEquals(5, weather.CampaignVP.getAdapter().getCount());
        click(weather.btnBlock);
        assertEquals(10, weather.CampaignVP.getAdapter().getCount());

        // Asking without choosing a place: no advisory, and the own block again.
        click(weather.btnChangeLocation);
        // The dialog is found by the button it holds, searching the shown dialogs from the newest,
        // so earlier dialogs still on the list are not picked.
        click(dialogWith(R.id.btnGetAdvisory).findViewById(R.id.btnGetAdvisory));
        // Waits until the alert shows the no-advisory text, because the answer arrives after the
        // click returns.
        AppHost.waitFor(() -> main.getString(R.string.NoWeatherAdvisory).equals(alertMessage()));
        assertEquals(10, weather.CampaignVP.getAdapter().getCount());
        // Dismissed so that later alertMessage or getLatestDialog calls do not see this alert.
        ShadowDialog.getLatestDialog().dismiss();

        // Another block's forecast, chosen through the lists of the server.
        click(weather.btnChangeLocation);
        Dialog place = dialogWith(R.id.btnGetAdvisory);
        Spinner state = place.findViewById(R.id.spinState);
        Spinner district = place.findViewById(R.id.spinDistrict);
        Spinner block = place.findViewById(R.id.spinBlock);
        // A count above one is taken as the server's states having arrived, the same test choose
        // applies to the list it fills.
        AppHost.waitFor(() -> state.getCount() > 1);
        // Each choice waits for the next spinner down to fill: the state fills districts, and the
        // district fills blocks.
        choose(state, "Maharashtra", district);
        choose(district, "Ahmednagar", block);
        // Loading the blocks again lists each of them once.
        int blocks = block.getCount();
        // The adapter object is kept to detect, by identity, that Load replaced it.
        Object listed = block.getAdapter();
        click(place.findViewById(R.id.btnLoad));
        AppHost.waitFor(() -> block.getAdapter() != listed);
        // The count matches the one before the reload, so loading again does not append a second
        // copy of the blocks.
        assertEquals(blocks, block.getCount());
        // No spinner depends on the block, hence null for the list to wait on.
        choose(block, "Akole", null);
        // Kept so the wait below can tell by identity when the pager gets the chosen block's
        // forecast.
        Object ownBlock = weather.CampaignVP.getAdapter();
        click(place.findViewById(R.id.btnGetAdvisory));
        AppHost.waitFor(() -> weather.CampaignVP.getAdapter() != ownBlock);
        assertEquals(10, weather.CampaignVP.getAdapter().getCount());
        // The first page's location label names the chosen block, which shows the forecast is for
        // that block and not the farmer's own.
        assertTrue(((TextView) page(weather.CampaignVP, 0).findViewById(R.id.tvChangeLocation)).getText().toString().contains("Akole"));
    }

    @Test
    public void cropAdvisoryCardsByDayWithStageCalculatorSpeechAndSurvey() throws Exception {
        MainActivity main = (MainActivity) signIn("9876500003");
        FragmentCropAdvisoryBinding crop = openFromDrawer(main, R.id.crop_advisory_fragment);
        CropAdvisoryFragment fragment = (CropAdvisoryFragment) shownFragment(main);
        layOut(main);
        // Advisories for the first crop card arrive after the click, so the wait is on the pager
        // reaching nine cards.
        click(crop.gvCropList.getChildAt(0).findViewById(R.id.card_view));
        AppHost.waitFor(() -> crop.CropVP.getAdapter() != null && crop.CropVP.getAdapter().getCount() == 9);
        // The counter label shows the same total as the pager.
        assertEquals("9", ((TextView) crop.getRoot().findViewById(R.id.tvCount)).getText().toString());
        layOut(main);
        // A layout pass after the pager fills gives its first card views that can be read.
        View card = page(crop.CropVP, 0);
        assertTrue(((TextView) card.findViewById(R.id.tvCropStage)).getText().toString().contains("Vegetative growth"));

        // Next and previous each move the pager by one page: from 0 to 1, then back to 0.
        click(crop.getRoot().findViewById(R.id.btnNext));
        assertEquals(1, crop.CropVP.getCurrentItem());
        click(crop.getRoot().findViewById(R.id.btnPre));
        assertEquals(0, crop.CropVP.getCurrentItem());

        // The nutrient card: speech, the calculator for this crop, the survey for soyabean.
        View nutrient = nutrientCard(crop);
        click(nutrient.findViewById(R.id.btnPlay));
        // The speech engine is read from the fragment's private tts field, and the text it was
        // last given must equal the card's advisory text exactly.
        String spoken = shadowOf((TextToSpeech) field(fragment, "tts")).getLastSpokenText();
        assertEquals(((TextView) nutrient.findViewById(R.id.tvAdvisory)).getText().toString(), spoken);
        assertTrue(spoken.contains("Soyabean"));
        // Info starts the calculator and stores the crop id. Feedback then starts the survey and
        // overwrites CropID, here with 3, next to SurveyID 1.
        click(nutrient.findViewById(R.id.btnInfo));
        assertEquals(CalculatorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(31, prefs().getInt("CropID", 0));
        click(nutrient.findViewById(R.id.btnFeedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs().getInt("SurveyID", 0));
        assertEquals(3, prefs().getInt("CropID", 0));

        // The tab bar leads to the cultural practices.
        click(crop.getRoot().findViewById(R.id.liCultural));
        // The tab opens a new MainActivity showing the cultural fragment, rather than swapping the
        // fragment in the same activity.
        MainActivity next = nextScreen(main, MainActivity.class);
        assertEquals(CulturalAdvisoryFragment.class, shownFragment(next).getClass());
    }

    @Test
    public void culturalPracticeCardsMatchTheSowingDate() throws Exception {
        MainActivity main = (MainActivity) signIn("9876500003");
        FragmentCulturalAdvisoryBinding cultural = openFromDrawer(main, R.id.cultural_advisory_fragment);
        CulturalAdvisoryFragment fragment = (CulturalAdvisoryFragment) shownFragment(main);
        layOut(main);
        // For this farmer, index 1 of the crop grid is wheat and index 0, picked later, is
        // soyabean.
        click(cultural.gvCropList.getChildAt(1).findViewById(R.id.card_view));
        AppHost.waitFor(() -> cultural.CulturalVP.getAdapter() != null && cultural.CulturalVP.getAdapter().getCount() >= 2);
        layOut(main);
        View card = page(cultural.CulturalVP, 0);
        String advice = ((TextView) card.findViewById(R.id.tvAdvisory)).getText().toString();
        assertTrue(advice.contains("Wheat"));
        assertTrue(((TextView) card.findViewById(R.id.tvCropStage)).getText().toString().contains("Establishment"));
        click(card.findViewById(R.id.btnPlay));
        assertTrue(shadowOf((TextToSpeech) field(fragment, "tts")).getLastSpokenText().contains("Wheat"));
        click(card.findViewById(R.id.btnFeedback));
        // Wheat's cultural card leads to survey 2, while soyabean gives survey 1 below.
        assertEquals(2, prefs().getInt("SurveyID", 0));
        // Soyabean has a survey of its own.
        Object wheat = cultural.CulturalVP.getAdapter();
        click(cultural.gvCropList.getChildAt(0).findViewById(R.id.card_view));
        // Waits, by adapter identity, for the cards of the newly picked crop.
        AppHost.waitFor(() -> cultural.CulturalVP.getAdapter() != wheat);
        click(page(cultural.CulturalVP, 0).findViewById(R.id.btnFeedback));
        assertEquals(1, prefs().getInt("SurveyID", 0));

        // The tab back to the weather advisories opens another MainActivity that shows
        // AdvisoryFragment.
        click(cultural.getRoot().findViewById(R.id.liAdvisory));
        MainActivity next = nextScreen(main, MainActivity.class);
        assertEquals(com.zenmevia.wotr.View.Fragment.AdvisoryFragment.class, shownFragment(next).getClass());
    }

    /** The card the pager shows at a position. */
    private static View page(android.support.v4.view.ViewPager pager, int position) {
        // Setting the item does not place pages by itself; the wait runs pending work and the
        // layout pass then positions the children.
        pager.setCurrentItem(position);
        AppHost.waitFor(() -> true);
        layOut((android.app.Activity) pager.getContext());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The current page is the child whose left edge lies at the scroll offset plus the
            // left padding. With page width w and no padding, page 2 has left edge 2w while
            // scrollX is 2w.
            if (pager.getAdapter().isViewFromObject(child, child) && child.getLeft() == pager.getScrollX() + pager.getPaddingLeft()) {
                return child;
            }
        }
        // Falls back to the first child when none lines up with the scroll position.
        return pager.getChildAt(0);
    }

    private static View nutrientCard(FragmentCropAdvisoryBinding crop) {
        for (int i = 0; i < crop.CropVP.getAdapter().getCount(); i++) {
            View card = page(crop.CropVP, i);
            // Each page is brought on screen in turn, and the first one with a visible info button
            // is taken as the nutrient card.
            if (card.findViewById(R.id.btnInfo).getVisibility() == View.VISIBLE) {
                return card;
            }
        }
        // Fails the test when no card in the pager shows that button.
        throw new AssertionError("no nutrient card");
    }
}

/*
 * Checks, under Robolectric, that the config, user, episode and JSON helpers read back what was
 * set through them. Robolectric gives each test a new application but does not reset static
 * fields, so a test that goes through getInstance clears the static instance field first.
 */
package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenridex.trablido.data.model.Config;
import com.zenridex.trablido.data.model.Episode;
import com.zenridex.trablido.data.model.User;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.EpisodesUtils;
import com.zenridex.trablido.ui.tools.utils.JSONUtils;
import com.zenridex.trablido.ui.tools.utils.UserUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configSurvivesANewProcessAndDecidesAccess() {
        // Clearing the field here means the config below goes to an instance built in this test,
        // not one left by an earlier test.
        ConfigUtils.instance = null;
        Config config = new Config();
        config.setBlurEnabled(true);
        config.setEmailSupport("s@x");
        ConfigUtils.getInstance(context).setConfig(config);
        // Clearing the field again makes getInstance build a new object, so the assertions below
        // pass only if values set on the old object can be read back by a newly built one.
        ConfigUtils.instance = null;
        ConfigUtils restarted = ConfigUtils.getInstance(context);
        assertEquals("s@x", restarted.getConfig().getEmailSupport());
        assertFalse(restarted.isValidAccess());
    }

    @Test
    public void userIsEmptyWhenLoggedOut() {
        UserUtils.instance = null;
        UserUtils users = UserUtils.getInstance(context);
        // Before any setUser, getUser is expected to give a user object rather than null, with a
        // null id; clean() is expected to bring it back to that state.
        assertNull(users.getUser().getId());
        User user = new User();
        user.setId("5");
        users.setUser(user);
        assertEquals("5", users.getUser().getId());
        users.clean();
        assertNull(users.getUser().getId());
    }

    @Test
    public void lastEpisodeIsTheOneWithNoneAfterIt() {
        // A preferences file of its own, opened with mode 0 (MODE_PRIVATE), keeps these episodes
        // under a name no other test uses.
        EpisodesUtils episodes = new EpisodesUtils(context.getSharedPreferences("episodes-test", 0));
        Episode first = new Episode();
        first.setId("9");
        Episode second = new Episode();
        second.setId("10");
        // The ids make list order and text order differ: as text, "10" sorts before "9", which
        // would make "9" last. The assertions hold only if the next episode follows list position,
        // so "10" comes after "9".
        episodes.setEpisodes(java.util.Arrays.asList(first, second));
        episodes.setLastEpisodeModel(first);
        assertEquals("10", episodes.getNextEpisodeId());
        assertFalse(episodes.isLastEpisode());
        // Nothing follows the second episode in the list, so it is expected to count as the last
        // one.
        episodes.setLastEpisodeModel(second);
        assertTrue(episodes.isLastEpisode());
    }

    @Test
    public void listsComeAsArraysOrAsObjectsInKeyOrder() throws Exception {
        // Index 1 is the entry under the second key, "b", so the assertion holds only if the
        // object's values are read in the order of its keys.
        JSONObject object = new JSONObject("{\"a\":{\"id\":\"1\"},\"b\":{\"id\":\"2\"}}");
        assertEquals("2", JSONUtils.getListVideos(object).get(1).getId());
        // An empty array is expected to give an empty list, not null or an exception.
        assertEquals(0, JSONUtils.getListVideos(new org.json.JSONArray()).size());
    }
}

/*
 * Feeds HTML to WodResponseConverter and checks the entries it reads: one per article, with the
 * article id, the title text, the entry content's inner HTML and a plain-text copy of it.
 */
package wod.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WodResponseConverterTest {
    private static PushJerkResponse parse(String html) throws IOException {
        // Wraps the page in a text/html body, as the HTTP client would deliver it.
        return new WodResponseConverter().convert(ResponseBody.create(MediaType.get("text/html"), html));
    }

    @Test
    public void eachArticleGivesOneEntry() throws IOException {
        List<WodEntry> wods = parse("<html><body>"
                + "<article id=\"post-7\"><h2 class=\"entry-title\"><a href=\"#\">Wed, Jan 08, 2020</a></h2>"
                + "<div class=\"entry-content\"><p>Push jerk <b>5-5-5</b></p></div></article>"
                + "<article id=\"post-6\"><h2 class=\"entry-title\">Rest day</h2><div class=\"entry-content\">Walk</div></article>"
                + "</body></html>").getWods();

        assertEquals(2, wods.size());
        WodEntry first = wods.get(0);
        assertEquals("post-7", first.readId());
        // The date is the title's text whether it sits inside a link or directly in the heading.
        assertEquals("Wed, Jan 08, 2020", first.readDate());
        assertEquals("<p>Push jerk <b>5-5-5</b></p>", first.readContent());
        // The clipboard text drops the tags, so the bold markup leaves just "Push jerk 5-5-5".
        assertEquals("Push jerk 5-5-5", first.readClipBoardContent().trim());
        assertEquals("Rest day", wods.get(1).readDate());
    }

    @Test
    public void aPageWithoutArticlesIsEmpty() throws IOException {
        // A page with no article elements gives an empty list, not an error.
        assertTrue(parse("<html><body><p>Nothing found</p></body></html>").getWods().isEmpty());
    }
}

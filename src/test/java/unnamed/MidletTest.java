package unnamed;

import static org.junit.Assert.*;

import com.dream.buzzme2.Buzzme;

import org.junit.Test;

public class MidletTest {
    @Test
    public void startsOnTheMainMenuWithItsEightEntries() throws Exception {
        Phone.start();
        FormContent entries = ((MainMenuForm) Phone.screen()).content;
        assertEquals(8, entries.size());
        assertEquals("dimas", ((LabelItem) entries.getItem(0)).getLabel());
        assertEquals("Help", ((LabelItem) entries.getItem(7)).getLabel());
    }

    @Test
    public void startingAgainGivesFreshStatics() throws Exception {
        Phone.start();
        MainMenuForm first = (MainMenuForm) Phone.screen();
        ScreenCanvas canvas = com.dream.buzzme2.Buzzme.mainScreen;
        Phone.restart();
        Phone.start();
        assertNotSame(canvas, com.dream.buzzme2.Buzzme.mainScreen);
        assertNotSame(first, Phone.screen());
    }
}

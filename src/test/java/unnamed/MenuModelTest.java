/*
 * Tests MenuModel's filterActions, which picks the visible actions and the caption from a state
 * key, and its selection moves. Storage belongs to the one Framework, so values that one test
 * stores can still be there in the next; each test builds a fresh menu of four actions, two of
 * which need a stored key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.jarbull.jbf.Framework;

public class MenuModelTest
{
    private final MenuAction back = new MenuAction("VN:M0", null);
    private final MenuAction download = new MenuAction("GO:download", null);
    private final MenuAction scores = new MenuAction("VN:M1", "menu:scores");
    private final MenuAction resume = new MenuAction("VN:M2", "menu:resume");
    
    private MenuModel menu()
    {
        final MenuModel menu = new MenuModel("main");
        menu.addAction(back);
        menu.addAction(download);
        menu.addAction(scores);
        menu.addAction(resume);
        return menu;
    }
    
    /**
     * Joins the visible actions' conditions in order, separated by single spaces, so a whole
     * filter result compares as one string.
     */
    private static String visible(final MenuModel menu)
    {
        String s = "";
        for(int i = 0; i < menu.getVisibleActions().size(); i++)
        {
            s += ((MenuAction)menu.getVisibleActions().elementAt(i)).getCondition() + " ";
        }
        return s.trim();
    }
    
    @Test
    public void nullShowsActionsWhoseRequiredKeyIsStored()
    {
        // With a null key only the stored keys count: menu:scores is stored, menu:resume never is,
        // so VN:M2 stays hidden.
        Framework.getInstance().storage.setValue("menu:scores", "1");
        final MenuModel menu = menu();
        menu.setCaption("Main");
        assertFilter(menu, null, "VN:M0 GO:download VN:M1", "Main");
    }
    
    private static void assertFilter(
        final MenuModel menu, final String key, final String shown, final String caption)
    {
        menu.filterActions(key);
        assertEquals(shown, visible(menu));
        assertEquals(caption, menu.getCaption());
    }
    
    @Test
    public void checkStatesShowTheirActionsAndCaption()
    {
        final MenuModel menu = menu();
        // Each check state takes its matching StatusMessages caption; only success:A shows all
        // four actions.
        assertFilter(menu, "check:start", "VN:M0", StatusMessages.checkStartText);
        assertFilter(
            menu, "check:success:A", "VN:M0 GO:download VN:M1 VN:M2",
            StatusMessages.checkSuccessAText);
        assertFilter(
            menu, "check:success:Y", "VN:M0 GO:download", StatusMessages.checkSuccessYText);
        assertFilter(menu, "check:success:N", "VN:M0", StatusMessages.checkSuccessNText);
        assertFilter(menu, "check:error", "VN:M0", StatusMessages.checkErrorText);
    }
    
    @Test
    public void topStatesBuildTheScoreCaption()
    {
        Framework.getInstance().storage.setValue("score:mylast", "5");
        Framework.getInstance().storage.setValue("score:top1", "Ann 90");
        Framework.getInstance().storage.setValue("score:top3", "Bob 70");
        final MenuModel menu = menu();
        final String last = ScoreLabels.headerText + ";" + ScoreLabels.lastScoreLabel + " : 5;";
        // The caption joins its pieces with semicolons. In top:start the best-score piece is left
        // empty, giving two semicolons in a row, and score:top2, which is never set, is left out.
        assertFilter(menu, "top:start", "VN:M0 GO:download VN:M1 VN:M2", last + ";Ann 90;Bob 70");
        
        Framework.getInstance().storage.setValue("score:mytop", "12");
        // Once score:mytop is stored, top:success fills the empty piece with the best-score label
        // and 12.
        assertFilter(
            menu, "top:success", "VN:M0",
            last + ScoreLabels.topScoreLabel + " : 12;;Ann 90;Bob 70");
        assertFilter(menu, "top:error", "VN:M0", ScoreLabels.topErrorText);
        // An unknown key shows all four actions, and the caption is still the top error text from
        // the line before.
        assertFilter(menu, "unknown", "VN:M0 GO:download VN:M1 VN:M2", ScoreLabels.topErrorText);
    }
    
    @Test
    public void selectionWrapsOverTheVisibleActions()
    {
        final MenuModel menu = menu();
        menu.filterActions("check:success:Y");
        // check:success:Y leaves two actions visible, so moving on from 1 wraps to 0 and moving
        // back from 0 wraps to 1; each call returns the new index.
        assertEquals(1, menu.nextSelection());
        assertEquals(0, menu.nextSelection());
        assertEquals(1, menu.previousSelection());
        
        // One action left visible: the selection moves back inside the list.
        menu.filterActions("check:start");
        assertEquals(0, menu.getSelectedIndex());
        assertEquals(0, menu.previousSelection());
    }
}

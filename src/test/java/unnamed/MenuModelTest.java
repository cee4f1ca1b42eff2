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
        Framework.getInstance().storage.setValue("menu:scores", "1");
        final MenuModel menu = menu();
        menu.setCaption("Main");
        menu.filterActions(null);
        assertEquals("VN:M0 GO:download VN:M1", visible(menu));
        assertEquals("Main", menu.getCaption());
    }
    
    @Test
    public void checkStatesShowTheirActionsAndCaption()
    {
        final MenuModel menu = menu();
        menu.filterActions("check:start");
        assertEquals("VN:M0", visible(menu));
        assertEquals(StatusMessages.checkStartText, menu.getCaption());
        menu.filterActions("check:success:A");
        assertEquals("VN:M0 GO:download VN:M1 VN:M2", visible(menu));
        assertEquals(StatusMessages.checkSuccessAText, menu.getCaption());
        menu.filterActions("check:success:Y");
        assertEquals("VN:M0 GO:download", visible(menu));
        assertEquals(StatusMessages.checkSuccessYText, menu.getCaption());
        menu.filterActions("check:success:N");
        assertEquals("VN:M0", visible(menu));
        assertEquals(StatusMessages.checkSuccessNText, menu.getCaption());
        menu.filterActions("check:error");
        assertEquals("VN:M0", visible(menu));
        assertEquals(StatusMessages.checkErrorText, menu.getCaption());
    }
    
    @Test
    public void topStatesBuildTheScoreCaption()
    {
        Framework.getInstance().storage.setValue("score:mylast", "5");
        Framework.getInstance().storage.setValue("score:top1", "Ann 90");
        Framework.getInstance().storage.setValue("score:top3", "Bob 70");
        final String caption =
            ScoreLabels.headerText + ";" + ScoreLabels.lastScoreLabel + " : 5;;Ann 90;Bob 70";
        final MenuModel menu = menu();
        menu.filterActions("top:start");
        assertEquals("VN:M0 GO:download VN:M1 VN:M2", visible(menu));
        assertEquals(caption, menu.getCaption());
        
        Framework.getInstance().storage.setValue("score:mytop", "12");
        menu.filterActions("top:success");
        assertEquals("VN:M0", visible(menu));
        assertEquals(
            ScoreLabels.headerText + ";" + ScoreLabels.lastScoreLabel + " : 5;"
                + ScoreLabels.topScoreLabel + " : 12;;Ann 90;Bob 70",
            menu.getCaption());
        
        menu.filterActions("top:error");
        assertEquals("VN:M0", visible(menu));
        assertEquals(ScoreLabels.topErrorText, menu.getCaption());
        
        menu.filterActions("unknown");
        assertEquals("VN:M0 GO:download VN:M1 VN:M2", visible(menu));
        assertEquals(ScoreLabels.topErrorText, menu.getCaption());
    }
    
    @Test
    public void selectionWrapsOverTheVisibleActions()
    {
        final MenuModel menu = menu();
        menu.filterActions("check:success:Y");
        assertEquals(1, menu.nextSelection());
        assertEquals(0, menu.nextSelection());
        assertEquals(1, menu.previousSelection());
        
        // One action left visible: the selection moves back inside the list.
        menu.filterActions("check:start");
        assertEquals(0, menu.getSelectedIndex());
        assertEquals(0, menu.previousSelection());
    }
}

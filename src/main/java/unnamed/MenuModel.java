/*
 * Holds one menu's display settings (caption, padding, width, alignment, hint, label, icon), its
 * items, its full action list and a filtered list of visible actions with a selection index.
 * filterActions rebuilds the visible list for a state key, and for several keys it overwrites the
 * caption with status or score text. nextSelection and previousSelection cycle the index through
 * the visible list. The visible list is empty until filterActions runs.
 */
package unnamed;

import java.util.Vector;


public final class MenuModel
{
    private String name;
    private String caption = "";
    private Vector elements = new Vector();
    private int paddingLeft = 5;
    private int paddingTop = 5;
    private int paddingRight = 5;
    private int paddingBottom = 5;
    private int width = 50;
    private String align = "left";
    /**
     * All actions in the order they were added; visibleActions is the subset chosen by the last
     * filterActions call, and selectedIndex indexes that subset.
     */
    private Vector actions = new Vector();
    private Vector visibleActions = new Vector();
    private int selectedIndex = 0;
    private String hint;
    private String label;
    private String icon;
    
    public MenuModel(final String name)
    {
        super();
        this.name = name;
    }
    
    public final String getName()
    {
        return this.name;
    }
    
    public final String getCaption()
    {
        return this.caption;
    }
    
    public final void setCaption(final String x)
    {
        this.caption = x;
    }
    
    public final Vector getElements()
    {
        return this.elements;
    }
    
    public final void addElement(MenuItem element)
    {
        this.elements.addElement(element);
    }
    
    public final int getPaddingLeft()
    {
        return this.paddingLeft;
    }
    
    public final void setPaddingLeft(int x)
    {
        this.paddingLeft = x;
    }
    
    public final int getPaddingTop()
    {
        return this.paddingTop;
    }
    
    public final void setPaddingTop(int x)
    {
        this.paddingTop = x;
    }
    
    public final int getPaddingRight()
    {
        return this.paddingRight;
    }
    
    public final void setPaddingRight(int x)
    {
        this.paddingRight = x;
    }
    
    public final int getPaddingBottom()
    {
        return this.paddingBottom;
    }
    
    public final void setPaddingBottom(final int x)
    {
        this.paddingBottom = x;
    }
    
    public final int getWidth()
    {
        return this.width;
    }
    
    public final void setWidth(final int x)
    {
        this.width = x;
    }
    
    public final String getAlign()
    {
        return this.align;
    }
    
    public final void setAlign(final String x)
    {
        this.align = x;
    }
    
    public final void addAction(final MenuAction action)
    {
        this.actions.addElement(action);
    }
    
    public final Vector getActions()
    {
        return this.actions;
    }    
    
    public final Vector getVisibleActions()
    {
        return this.visibleActions;
    }
    
    public final void filterActions(final String stateKey)
    {
        // Rebuilt from scratch on each call, keeping the order of actions.
        visibleActions.removeAllElements();
        
        // With no key, an action is visible if it needs no stored key or if its key has a value in
        // the framework storage.
        if(stateKey == null)
        {
            for(int i = 0; i < actions.size(); i ++)
            {
                final MenuAction a = (MenuAction)actions.elementAt(i);
                if(a.getRequiredKey() == null ||
                   com.jarbull.jbf.Framework.getInstance().storage.getValue(a.getRequiredKey()) != null)
                {
                    visibleActions.addElement(a);
                }
            }
        }
        else if(stateKey.equals("check:start"))
        {
            for(int i = 0; i < actions.size(); i ++)
            {
                MenuAction a = (MenuAction)actions.elementAt(i);
                // "check:start", "check:success:N", "check:error" and "top:error" all keep only
                // actions whose condition is "VN:M0". Each replaces any caption set earlier.
                if(a.getCondition() != null && a.getCondition().equals("VN:M0"))
                {
                    visibleActions.addElement(a);
                }
            }
            caption = StatusMessages.checkStartText;
        }
        else if(stateKey.equals("check:success:A"))
        {
            // "check:success:A" shows every action.
            for(int i = 0; i < actions.size(); i ++)
            {
                MenuAction a = (MenuAction)actions.elementAt(i);
                visibleActions.addElement(a);
            }
            caption = StatusMessages.checkSuccessAText;
        }
        else if(stateKey.equals("check:success:Y"))
        {
            for(int i = 0; i < actions.size(); i ++)
            {
                final MenuAction a = (MenuAction)actions.elementAt(i);
                // "check:success:Y" also allows the "GO:download" condition.
                if(a.getCondition() != null && 
                   (a.getCondition().equals("VN:M0") || a.getCondition().equals("GO:download")))
                {
                    visibleActions.addElement(a);
                }
            }
            caption = StatusMessages.checkSuccessYText;
        }
        else if(stateKey.equals("check:success:N"))
        {
            for(int i = 0; i < actions.size(); i ++)
            {
                final MenuAction a = (MenuAction)actions.elementAt(i);
                if(a.getCondition() != null && a.getCondition().equals("VN:M0"))
                {
                    visibleActions.addElement(a);
                }
            }
            caption = StatusMessages.checkSuccessNText;
        }
        else if(stateKey.equals("check:error"))
        {
            for(int i = 0; i < actions.size(); i ++)
            {
                MenuAction a = (MenuAction)actions.elementAt(i);
                if(a.getCondition() != null && a.getCondition().equals("VN:M0"))
                {
                    visibleActions.addElement(a);
                }
            }
            caption = StatusMessages.checkErrorText;
        }
        else if(stateKey.equals("top:start"))
        {
            String lastScore;
            String topScore;
            
            // "top:start" shows every action and puts the score text into the caption.
            for(int i = 0; i < actions.size(); i ++)
            {
                MenuAction a = (MenuAction)actions.elementAt(i);
                visibleActions.addElement(a);
            }
            
            // E.g. header H, last label L, mylast 120, no mytop and only score:top1 = S give "H;L
            // : 120;;S".
            String scores = ScoreLabels.headerText;
            lastScore = com.jarbull.jbf.Framework.getInstance().storage.getValue("score:mylast");
            topScore = com.jarbull.jbf.Framework.getInstance().storage.getValue("score:mytop");
            
            if(lastScore != null)
            {
                scores += ";" + ScoreLabels.lastScoreLabel + " : " + lastScore;
            }
            if(topScore != null)
            {
                scores += ";" + ScoreLabels.topScoreLabel + " : " + topScore;
            }
            
            scores += ";";
            
            // Only score:top1 through score:top10 are read; missing ones are skipped and leave no
            // empty field.
            for(int i = 1; i <= 10; i ++)
            {
                String scoreLabel = com.jarbull.jbf.Framework.getInstance().storage.getValue("score:top" + i);
                if(scoreLabel != null)
                {
                    scores += ";" + scoreLabel;
                }
            }
            
            caption = scores;
        }
        else if(stateKey.equals("top:error"))
        {
            for(int i = 0; i < actions.size(); i ++)
            {
                MenuAction a = (MenuAction)actions.elementAt(i);
                if(a.getCondition() != null && a.getCondition().equals("VN:M0"))
                {
                    visibleActions.addElement(a);
                }
            }
            caption = ScoreLabels.topErrorText;
        }
        else if(stateKey.equals("top:success"))
        {
            String lastScore;
            String topScore;
            
            // "top:success" builds the same score caption as "top:start" but shows only "VN:M0"
            // actions.
            for(int i = 0; i < actions.size(); i ++)
            {
                MenuAction a = (MenuAction)actions.elementAt(i);
                if(a.getCondition() != null && a.getCondition().equals("VN:M0"))
                {
                    visibleActions.addElement(a);
                }
            }
            
            String scores = ScoreLabels.headerText;
            lastScore = com.jarbull.jbf.Framework.getInstance().storage.getValue("score:mylast");
            topScore = com.jarbull.jbf.Framework.getInstance().storage.getValue("score:mytop");
            
            if(lastScore != null)
            {
                scores = scores + ";" + ScoreLabels.lastScoreLabel + " : " + lastScore;
            }
            if(topScore != null)
            {
                scores = scores + ";" + ScoreLabels.topScoreLabel + " : " + topScore;
            }
            
            scores = scores + ";";
            
            for(int i = 1;i <= 10; i ++)
            {
                String scoreLabel = com.jarbull.jbf.Framework.getInstance().storage.getValue("score:top" + i);
                if(scoreLabel != null)
                {
                    scores = scores + ";" + scoreLabel;
                }
            }
            
            caption = scores;
        }
        else
        {
            // An unrecognised key shows every action and leaves the caption unchanged.
            for(int i = 0; i < actions.size(); i ++)
            {
                MenuAction a = (MenuAction)actions.elementAt(i);
                visibleActions.addElement(a);
            }
        }
        
        // With an empty visible list, size minus one is -1, so any index resets to 0.
        if(selectedIndex > visibleActions.size() - 1)
        {
            selectedIndex = 0;
        }
    }
    
    public final int nextSelection()
    {
        // The guard checks all actions, not the visible ones. With actions but none visible, the
        // increment goes past -1 and wraps to 0.
        if(actions.size() == 0)
        {
            return 0;
        }
        selectedIndex ++;
        if(selectedIndex > visibleActions.size() - 1)
        {
            // E.g. three visible actions at index 2 wrap to 0.
            selectedIndex = 0;
        }
        return selectedIndex;
    }
    
    /**
     * Wraps from the first visible action to the last; if none are visible, the result is 0.
     */
    public final int previousSelection()
    {
        if(actions.size() == 0)
        {
            return 0;
        }
        selectedIndex --;
        if(selectedIndex < 0)
        {
            selectedIndex = Math.max(visibleActions.size() - 1, 0);
        }
        return selectedIndex;
    }
    
    public final int getSelectedIndex()
    {
        return selectedIndex;
    }
    
    public final String getHint()
    {
        return hint;
    }
    
    public final void setHint(String h)
    {
        hint = h;
    }

    public final String getLabel()
    {
        return label;
    }
    
    public final void setLabel(String l)
    {
        label = l;
    }
    
    public final String getIcon()
    {
        return icon;
    }
    
    public final void setIcon(String i)
    {
        icon = i;
    }
}

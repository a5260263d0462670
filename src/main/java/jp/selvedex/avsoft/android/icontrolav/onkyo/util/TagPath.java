/*
 * Tracks the slash-joined path of the open XML elements. push appends "/tag" and records the new
 * length; pop drops the last length and cuts the string back to the previous one, so push("a"),
 * push("b") gives "/a/b" with lengths 2 and 4, and one pop gives "/a". pop at the root does
 * nothing, and matches compares the whole path exactly.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import java.util.Stack;

public final class TagPath {

	// instance variables
    final XmlParser parser;
    private String currentPath;
    private Stack lengths;
    
    public TagPath(XmlParser parser)
    {
        super();
        this.parser = parser;
        this.currentPath = "";
        this.lengths = new Stack();
    }
    
    public final boolean isRoot()
    {
        return this.lengths.empty();
    }
    
    public final boolean matches(String path)
    {
        return this.currentPath.equals(path);
    }
    
    public final void push(String tag)
    {
        this.currentPath += "/" + tag;
        this.lengths.push(this.currentPath.length());
    }
    
    public final void pop()
    {
        if (!this.lengths.empty())
        {
            this.lengths.pop();
            if (!this.lengths.empty())
            {
                this.currentPath = this.currentPath.substring(0, (Integer)this.lengths.peek());
            }
            else
            {
                this.currentPath = "";
            }
        }
    }
}

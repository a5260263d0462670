package jp.selvedex.avsoft.android.icontrolav.input.controller;

/**
 * Source bound to an {@link InputSource}; falls back to {@link InputSource#NONE}.
 */
public abstract class SourceBase extends SourceType
{
    SourceBase()
    {
        // Empty label and the true flag go to SourceType, and getInputSource always returns NONE for
        // this form.
        super("", true);
        this.defaultSource = InputSource.NONE;
    }

    SourceBase(String label)
    {
        this(label, InputSource.NONE);
    }

    SourceBase(String label, InputSource mode)
    {
        super(label);
        // A null mode becomes NONE, so getInputSource never returns null.
        this.defaultSource = mode != null ? mode : InputSource.NONE;
    }

    private final InputSource defaultSource;

    @Override
    public final InputSource getInputSource()
    {
        return this.defaultSource;
    }
}

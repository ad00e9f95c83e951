/*
 * Seven mutable slots for sources, config, options and holder, all null until set.
 */
package inject;

public class Dependencies {
    public Object firstSource, config, options, secondSource, thirdSource, fourthSource, holder;
}

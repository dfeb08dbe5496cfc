package app.registry;

/**
 * What a registry builds; callers only pass it along.
 */
public class ComponentBuilder {
}

package velsario;

/**
 * The screen of this name in the full program is not part of this project. The reports use the
 * class only to name a logger.
 */
public class EditRecipe {
}

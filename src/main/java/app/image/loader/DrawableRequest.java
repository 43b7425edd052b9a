/*
 * Coil image source metadata subtype that adds no fields or behaviour of its own.
 */
package app.image.loader;

import coil.decode.ImageSource;

public final class DrawableRequest extends ImageSource.Metadata {
}

/*
 * Abstract source of an Android Context and a possibly null wrapped component container.
 */
package app.model;

import android.content.Context;
import javax.annotation.Nullable;

abstract class ComponentSource {
  @Nullable
  abstract Wrapper<Container<Component>> getComponent();

  abstract Context getContext();
}

/*
 * Base for self-typed fluent builders that carry a Glide TransitionFactory, defaulting to
 * NoTransition. CHILD is the concrete subclass, so clone, transition and self return it for
 * chaining. transition rejects null through Preconditions, and clone is a shallow Object.clone
 * that shares the factory.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Preconditions;

public abstract class TranscodeBuilder<
    CHILD extends TranscodeBuilder<CHILD, TranscodeType>,
    TranscodeType>
    implements Cloneable {
  public TransitionFactory<? super TranscodeType> transition = NoTransition.getFactory();

  @SuppressWarnings("unchecked")
  @Override
  public final CHILD clone() {
    try {
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  @NonNull
  public final TransitionFactory<? super TranscodeType> getTransition() {
    return transition;
  }

  @NonNull
  public final CHILD transition(@NonNull TransitionFactory<? super TranscodeType> transition) {
    this.transition = Preconditions.checkNotNull(transition);
    return self();
  }

  @SuppressWarnings("unchecked")
  public final CHILD self() {
    return (CHILD) this;
  }
}

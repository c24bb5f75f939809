package unnamed;

import androidx.annotation.NonNull;

/**
 * Self-typed builder: CHILD is the concrete subclass, so chained calls keep that type.
 */
public abstract class TranscodeBuilder<
    CHILD extends TranscodeBuilder<CHILD, TranscodeType>,
    TranscodeType>
    implements Cloneable {
  public vk2<? super TranscodeType> transition = jb1.c();

  @SuppressWarnings("unchecked")
  @Override
  public final CHILD clone() {
    try {
      // Object.clone is shallow, so the transition field is shared between the copy and the
      // original.
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  @NonNull
  public final vk2<? super TranscodeType> getTransition() {
    return transition;
  }

  @NonNull
  public final CHILD transition(@NonNull vk2<? super TranscodeType> transition) {
    this.transition = NullChecks.d(transition);
    return self();
  }

  @SuppressWarnings("unchecked")
  public final CHILD self() {
    return (CHILD) this;
  }
}

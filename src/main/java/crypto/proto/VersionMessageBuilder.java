package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.y0_2;
import com.google.crypto.tink.shaded.protobuf.z_2;

public final class VersionMessageBuilder extends z_2
  implements y0_2
{
  public VersionMessageBuilder(GeneratedMessageLite defaultInstance)
  {
    super(defaultInstance);
  }

  @Override
  public final GeneratedMessageLite a()
  {
    return this.c;
  }

  @Override
  public final Object clone()
  {
    return d_3();
  }
}

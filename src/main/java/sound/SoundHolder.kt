package sound

import android.media.SoundPool

/** The scan sounds: the pool MainActivity builds and the ids of its two sounds (0 when a sound is missing). */
object SoundHolder {
    @JvmField var soundPool: SoundPool? = null
    @JvmField var successSoundId: Int = 0
    @JvmField var errorSoundId: Int = 0
}

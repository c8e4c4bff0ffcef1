/*
 * Presents several byte arrays as one ByteString without joining them. The directory has two
 * halves of segments.size entries each: first each segment's cumulative end offset in the logical
 * string, then each segment's start index inside its own array. Byte reads, range comparisons,
 * digests and writes into a Buffer walk this table segment by segment. Text conversions and
 * extends_ instead build a contiguous copy through continue_.
 */
package okio

import bytestrings.resolveSegmentIndex
import java.security.MessageDigest

internal class SegmentedByteString(
  @Transient val segments: Array<ByteArray>,
  @Transient val directory: IntArray,
) : ByteString(ByteString.catch_.break_()) {
  /**
   * The last cumulative end offset, which is the total logical length.
   */
  override fun class_(): Int = directory[segments.size - 1]

  override fun extends_(): ByteString = strictfp_().extends_()

  /**
   * Copies every segment into a new contiguous ByteString on each call.
   */
  private fun strictfp_(): ByteString = ByteString(continue_())

  override fun final_(): String = strictfp_().final_()

  override fun for_(): String = strictfp_().for_()

  override fun digest(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)

    var segmentOffset = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      // Each segment contributes its end offset minus the previous end, read from its own start
      // position.
      digest.update(segments[s], segmentPos, nextSegmentOffset - segmentOffset)
      segmentOffset = nextSegmentOffset
    }

    return ByteString(digest.digest())
  }

  override fun super_(): ByteArray = continue_()

  override fun throw_(pos: Int): Byte {
    // Bounds are checked against the total logical length before any segment is looked up.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = resolveSegmentIndex(this, pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    // Example: directory [3, 7, 0, 2] gives segment 1 the logical range 3..6, starting at array
    // index 2, so pos 5 reads segments[1][5 - 3 + 2], which is segments[1][4].
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun continue_(): ByteArray {
    // Sized by throws_(). The loop copies each segment's slice in order, and resultPos tracks the
    // logical offset reached.
    val result = ByteArray(throws_())
    var resultPos = 0
    var s = 0
    val segmentsSize = segments.size
    while (s < segmentsSize) {
      val segmentPos = directory[segmentsSize + s]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - resultPos
      segments[s].copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
      resultPos += segmentSize
      s++
    }
    return result
  }

  override fun toString(): String = strictfp_().toString()

  override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    val segmentIndex = resolveSegmentIndex(this, offset)
    var s = segmentIndex
    var pos = offset
    val limit = pos + byteCount
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val byteCount = minOf(limit, segmentOffset + segmentSize) - pos
      val segmentPos2 = segmentPos + (pos - segmentOffset)
      // The buffer shares this segment's array rather than copying it, marked shared and not
      // owner. Each chunk runs from pos to the smaller of limit and this segment's end.
      val segment = Segment(segments[s], segmentPos2, segmentPos2 + byteCount, true, false)
      buffer.head.let { head ->
        if (head == null) {
          segment.prev = segment
          segment.next = segment
          buffer.head = segment
        } else {
          head.prev!!.push(segment)
        }
      }
      pos += byteCount
      s++
    }
    // This is the byteCount parameter; the same-named value inside the loop is scoped to the loop.
    buffer.size += byteCount
  }

  override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    // Out-of-range offsets or counts on either side return false instead of throwing.
    if (offset < 0 || offset > throws_() - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }

    var segmentIndex = resolveSegmentIndex(this, offset)
    var s = segmentIndex
    var pos = offset
    val limit = pos + byteCount
    var otherPos = otherOffset
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val byteCount = minOf(limit, segmentOffset + segmentSize) - pos
      val segmentPos2 = segmentPos + (pos - segmentOffset)
      if (!arrayRangeEquals(segments[s], segmentPos2, other, otherPos, byteCount)) {
        return false
      }
      pos += byteCount
      otherPos += byteCount
      s++
    }
    return true
  }

  override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
    if (offset < 0 || offset > throws_() - byteCount) {
      return false
    }

    var segmentIndex = resolveSegmentIndex(this, offset)
    var s = segmentIndex
    var pos = offset
    val limit = pos + byteCount
    var otherPos = otherOffset
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val byteCount = minOf(limit, segmentOffset + segmentSize) - pos
      val segmentPos2 = segmentPos + (pos - segmentOffset)
      // The roles swap here: other compares its own range against this segment's slice, and
      // other's bounds are left to that call.
      if (!other.rangeEquals(otherPos, segments[s], segmentPos2, byteCount)) {
        return false
      }
      pos += byteCount
      otherPos += byteCount
      s++
    }
    return true
  }

  override fun equals(other: Any?): Boolean {
    when {
      other === this -> return true
      // Different lengths return false before any byte is compared.
      other is ByteString -> return other.throws_() == throws_() && rangeEquals(0, other, 0, throws_())
      else -> return false
    }
  }

  override fun hashCode(): Int {
    // A zero from catch_ is treated as not yet computed.
    var result = catch_()
    if (result != 0) return result

    // Hash over every byte of every segment, then cache it.
    result = 1
    var segmentOffset = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]
      val limit = segmentPos + nextSegmentOffset - segmentOffset
      for (i in segmentPos until limit) {
        result = result * 31 + segment[i]
      }
      segmentOffset = nextSegmentOffset
    }
    public_(result)
    return result
  }
}

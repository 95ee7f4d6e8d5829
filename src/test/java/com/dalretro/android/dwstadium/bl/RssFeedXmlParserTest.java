/*
 * Feeds RssFeedXmlParser.parseRssFeed XML from memory and checks what comes back. Each item's
 * fields come back trimmed, and markup inside a description is dropped while its text is kept. An
 * empty title stays null, and a feed with no item gives null rather than an empty list. Malformed
 * XML and a null stream both raise ParsingException.
 */
package com.dalretro.android.dwstadium.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalretro.android.dwstadium.dto.RssFeed;
import com.dalretro.android.dwstadium.exceptions.ParsingException;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The parser's rules, which every feed screen reads its items through. */
public class RssFeedXmlParserTest {

	/**
	 * Turns the text into a UTF-8 byte stream, the only input form parseRssFeed takes.
	 */
	private static ArrayList<RssFeed> parse(String xml) throws ParsingException {
		return RssFeedXmlParser.parseRssFeed(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void readsEachItemsFieldsTrimmedAndTheWholeDescription() throws Exception {
		// The bare <item/> still counts as an item even though it has no fields, so three items
		// come back.
		ArrayList<RssFeed> feeds = parse("<rss><channel><title>Feed</title>"
				+ "<item><title>\n  Match day \n</title><link> http://a.example/1 </link><url>http://a.example/1.png</url>"
				+ "<date>1 May 2026</date><pubDate>Fri, 01 May 2026 15:00:00 +0000</pubDate>"
				+ "<description>Line one\nline <b>two</b></description></item>"
				+ "<item><title></title><date>2 May 2026</date></item>"
				+ "<item/></channel></rss>");
		assertEquals(3, feeds.size());
		RssFeed first = feeds.get(0);
		assertEquals("Match day", first.getTitle());
		assertEquals("http://a.example/1", first.getLink());
		assertEquals("http://a.example/1.png", first.getUrl());
		assertEquals("1 May 2026", first.getDate());
		assertEquals("Fri, 01 May 2026 15:00:00 +0000", first.getPublisgDate());
		// The <b> tags go but the word two stays, and the inner newline survives; only the ends of
		// the text are trimmed.
		assertEquals("Line one\nline two", first.getDescription());
		// an empty title is passed over; the item's other fields are still read
		assertNull(feeds.get(1).getTitle());
		assertEquals("2 May 2026", feeds.get(1).getDate());
	}

	@Test
	public void aFeedWithNoItemGivesNull() throws Exception {
		// Callers must check for null here, since no empty list is returned.
		assertNull(parse("<rss><channel><title>Nothing on</title></channel></rss>"));
	}

	@Test(expected = ParsingException.class)
	public void aMalformedFeedIsAParsingError() throws Exception {
		// The title and item elements are never closed.
		parse("<rss><channel><item><title>Open</channel></rss>");
	}

	@Test(expected = ParsingException.class)
	public void noStreamIsAParsingError() throws Exception {
		// A null stream raises the same checked error as bad XML, not a NullPointerException.
		RssFeedXmlParser.parseRssFeed(null);
	}
}

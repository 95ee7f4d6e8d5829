/*
 * Turns an RSS or similar XML stream into a list of RssFeed objects. parseRssFeed builds a DOM
 * with entity resolution limited, collects every item element, and passes them to getRssFeeds.
 * getRssFeeds copies the known child elements of each item into one RssFeed. A malformed document
 * becomes a ParsingException. A document with no items yields null, and the input stream is closed
 * in every case.
 */
package com.dalretro.android.dwstadium.bl;

import com.dalretro.android.dwstadium.dto.RssFeed;
import com.dalretro.android.dwstadium.exceptions.ParsingException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RssFeedXmlParser {

	public static ArrayList<RssFeed> parseRssFeed(InputStream iStream) throws ParsingException{
		ArrayList<RssFeed> rssFeeds = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// keep the parser from resolving external entities of the remote feed
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// not supported by this parser, which then leaves them unresolved
		}
		// Entity references stay as their own nodes instead of being replaced with text, so an
		// element whose text begins with one has a first child whose value is null and is skipped.
		factory.setExpandEntityReferences(false);

		try {

			DocumentBuilder builder = factory.newDocumentBuilder();
			// The whole stream is read here, and any syntax error is caught below and rethrown as
			// ParsingException.
			Document document = builder.parse(iStream);
			Element rss = document.getDocumentElement();
			// get all item tags from xml
			NodeList itemNodeList = rss.getElementsByTagName(IAppWebConstants.ITEM);

			// No items leaves rssFeeds null rather than an empty list, which callers receive
			// unchanged.
			if (itemNodeList != null && itemNodeList.getLength() > 0) {
				rssFeeds = getRssFeeds(itemNodeList); 
			}

		} catch (Exception e) {			
			e.printStackTrace();
			throw new ParsingException();

		} finally{
			// close inputstream to release resources
			if(iStream!=null){
				try {
					iStream.close();
				} catch (IOException e) {					
					e.printStackTrace();
				}
			}
		}

		return rssFeeds;
	}

	/**
	 * Builds one RssFeed per item in document order, even when none of the item's children is
	 * recognised.
	 */
	private static ArrayList<RssFeed> getRssFeeds(NodeList itemNodeList){
		// stores rssfeeds
		ArrayList<RssFeed> rssFeeds = new ArrayList<RssFeed>();

		// for each item tag go through their child nodes
		for(int i=0; i<itemNodeList.getLength() ; i++){			
			RssFeed rssFeed = new RssFeed();			
			// Each direct child is tested against every known tag name. A repeated tag therefore
			// overwrites the value set by an earlier one.
			for(int j=0 ; j<itemNodeList.item(i).getChildNodes().getLength(); j++){
				// The per-child try keeps one bad child from dropping the item. For example, an
				// empty title element makes item(0) null, and the resulting NullPointerException
				// is caught, so only that child is skipped.
				try{					
					Node node = itemNodeList.item(i).getChildNodes().item(j);

					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.TITLE)){
						if(node.getChildNodes().item(0).getNodeValue()!=null){
							// Only the first child's text is used. Newlines are removed first and
							// the result is then trimmed, so "\n  Summer Sale \n" becomes "Summer
							// Sale".
							rssFeed.setTitle(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					} 

					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.LINK)){
						if(node.getChildNodes().item(0).getNodeValue()!=null){
							rssFeed.setLink(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					}

					String nodeName = node.getNodeName();
					if(nodeName!=null){
						// This guard lets empty url, tel, pic, unit and cat elements be skipped
						// without raising an exception.
						if(node.hasChildNodes()){
							if(nodeName.equalsIgnoreCase(IAppWebConstants.URL)){
								if(node.getChildNodes().item(0).getNodeValue()!=null){
									rssFeed.setUrl(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
								}
							} 
							if(nodeName.equalsIgnoreCase(IAppWebConstants.TEL)){
								if(node.getChildNodes().item(0).getNodeValue()!=null){
									rssFeed.setTel(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
								}
							} 
							if(nodeName.equalsIgnoreCase(IAppWebConstants.PIC)){
								if(node.getChildNodes().item(0).getNodeValue()!=null){
									rssFeed.setPic(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
								}
							} 
							if(nodeName.equalsIgnoreCase(IAppWebConstants.UNIT)){
								if(node.getChildNodes().item(0).getNodeValue()!=null){
									rssFeed.setUnit(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
								}
							} 
							if(nodeName.equalsIgnoreCase(IAppWebConstants.CAT)){
								if(node.getChildNodes().item(0).getNodeValue()!=null){
									rssFeed.setCat(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
								}
							} 
						}
					}
	
					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.DESCRIPTION)){
						if(node.getChildNodes().item(0).getNodeValue()!=null){
							// getTextContent joins the text of all descendants, so a description
							// split across several text or CDATA nodes is kept whole and is not
							// trimmed.
							String description = node.getTextContent();
							rssFeed.setDescription(description.replace("\n", "\n"));
						}
					} 
					
					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.PUBLISH_DATE)){
						if(node.getChildNodes().item(0).getNodeValue()!=null){
							rssFeed.setPublisgDate(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					} 
	
					//what's on rss feed
					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.PLOT)){
						NodeList nodes = node.getChildNodes();
						if(nodes!=null && nodes.getLength()>0){
							Node fChild = nodes.item(0);
							if(fChild!=null){
								rssFeed.setPlot(fChild.getNodeValue().replace("\n", "").trim());
							}
						}						
					} 
					
					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.TYPE)){
						NodeList nodes = node.getChildNodes();
						if(nodes!=null && nodes.getLength()>0){
							Node fChild = nodes.item(0);
							if(fChild!=null){
								rssFeed.setType(fChild.getNodeValue().replace("\n", "").trim());
							}
						}						
					} 
					
					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.DATE)){						
						if(node.getChildNodes().item(0).getNodeValue()!=null){
							rssFeed.setDate(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					} 
	
					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.GUID)){
						if(node.getChildNodes().item(0).getNodeValue()!=null){
							rssFeed.setGuid(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					} 
	
					// Because ENCLOSURE equals GUID, this reads the url attribute of the same guid
					// element whose text was taken above.
					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.ENCLOSURE)){						
						if(node.getAttributes().getNamedItem(IAppWebConstants.URL)!=null){
							rssFeed.setEnclosureUrl(node.getAttributes().getNamedItem(IAppWebConstants.URL).getNodeValue());
							
						}
					}					
					
					// gallery					
					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.MEDIA_CONTENT)){
						if(node.getAttributes().getNamedItem(IAppWebConstants.URL)!=null){
							rssFeed.setImageUrl(node.getAttributes().getNamedItem(IAppWebConstants.URL).getNodeValue());
							// A missing or non-numeric height or width is stored as 0.
							rssFeed.setImageHeight(getIntValue(node, "height"));
							rssFeed.setImageWidth(getIntValue(node, "width"));
						}
					} 

					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.MEDIA_THUMB)){
						if(node.getAttributes().getNamedItem(IAppWebConstants.URL)!=null){							
							rssFeed.setImageThumbUrl(node.getAttributes().getNamedItem(IAppWebConstants.URL).getNodeValue());
						}
					} 

					if(node.getNodeName().equalsIgnoreCase(IAppWebConstants.MEDIA_TITLE)){
						if(node.getChildNodes().item(0).getNodeValue()!=null){
							rssFeed.setImageTitle(node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim());
						}
					}
					
					
				} catch(Exception e){
					e.printStackTrace();
				}
			}

			if(rssFeed!=null){				
				rssFeeds.add(rssFeed);
			}
		}

		return rssFeeds;
	}
	
	private String getNodeValue(Node node,String nodeName){
		String value = null;
		try{					
			if(node.getNodeName().equalsIgnoreCase(nodeName)){
				if(node.getChildNodes().item(0).getNodeValue()!=null){
					value = node.getChildNodes().item(0).getNodeValue().replace("\n", "").trim();
				}
			} 
		} catch(Exception e){
			e.printStackTrace();
		}
		
		return value;
	}
	
	/**
	 * Returns 0 when the attribute is absent, because getNamedItem returns null and the resulting
	 * exception is caught. It also returns 0 for a value such as "abc", because parsing it fails.
	 * A value of "480" returns 480.
	 */
	private static int getIntValue(Node node, String attrName){
		int value = 0;
		
		try{					
			value = Integer.parseInt(node.getAttributes().getNamedItem(attrName).getNodeValue());			
		} catch(Exception e){			
			e.printStackTrace();
		}
		
		return value;
	}
	

}
